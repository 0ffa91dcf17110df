package cn.sharesdk.system.text;

/**
 * Stand-in for ShareSDK's ShortMessage platform: only its name, passed to ShareSDK.getPlatform.
 */
public class ShortMessage {

    public static final String NAME = "ShortMessage";
}
