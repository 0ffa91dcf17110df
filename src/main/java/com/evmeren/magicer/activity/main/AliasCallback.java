/*
 * Receives the result of a push alias request and records it in the shared COMMON preferences: the
 * alias goes under jpush_alias, and whether it took goes under jpush_alias_result, so other code
 * can read both later.
 */
package com.evmeren.magicer.activity.main;

import cn.jpush.android.api.TagAliasCallback;

import com.evmeren.magicer.util.PrefStore;
import com.lidroid.xutils.util.LogUtils;

import java.util.Set;

class AliasCallback implements TagAliasCallback{
  
  final MainActivity.PushAliasHandler handler;
  
  AliasCallback(MainActivity.PushAliasHandler handler){
    this.handler=handler;
  }

  @Override
  public void gotResult(int code, String alias, Set<String> tags) {
    // Only code 0 counts as success; every other code still stores the alias but marks the result
    // false.
    switch (code) {
      case 0:
        // 记录别名设置成功
        LogUtils.v("别名被设置" + alias);
        PrefStore.COMMON.setString("jpush_alias", alias);
        PrefStore.COMMON.setBoolean("jpush_alias_result", true);
        break;

      default:
        LogUtils.v("别名设置出现问题" + alias);
        PrefStore.COMMON.setString("jpush_alias", alias);
        PrefStore.COMMON.setBoolean("jpush_alias_result", false);
        break;
    }
  }
}
