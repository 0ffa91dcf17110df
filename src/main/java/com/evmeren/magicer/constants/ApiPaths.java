/*
 * Path segments, names and base URLs for the server API. As interface fields they are implicitly
 * public static final, so classes that implement ApiPaths, such as the three base classes, use
 * them unqualified. Paths in the confirm module are built from confirmPathPrefix by compile-time
 * concatenation.
 */
package com.evmeren.magicer.constants;

public interface ApiPaths {
    /**
     * Nested interfaces are implicitly static, so its constant is read as ApiErrors.noMethodError.
     */
    interface ApiErrors {
        String noMethodError = "no_method";
    }
	public static final String msVersionPath = "msversion";
	//首页
	public static final String homePagePath = "homePage";
	/**
	 * This is a platform value, not a path segment like most of its neighbours.
	 */
	public static final String androidPlatform = "android";
	//楼盘列表
	public static final String findEstateListPath = "findEstateList";
	//顶置
	public static final String saveTopPath = "saveTop";
	//取消顶置
	public static final String cancelTopPath = "cancelITop";
	//楼盘详情
	public static final String findEstateDetailPath = "findEstateDetail";
	//获得所有楼盘信息
	public static final String findAllEstateListPath = "findAllEstateList";
	//消息中心 
	public static final String sysMsgPath = "sysmsg";
	//消息中心的列表接口
	public static final String listPath = "list";
	//消息中心的消息阅读接口
	public static final String readPath = "read";
	
	//平台登录方法
	public static final String loginPath = "dologin";
	//登出方法
	public static final String logoutPath = "logout";
	//获得用户信息
	public static final String userInfoPath = "userinfo";
	//设置用户昵称信息
	public static final String updateNicknamePath = "updateNickname";
	//设置用户手机号信息
	public static final String updateMobilePath = "updateMobile";
	//登录注册忘记密码的发送验证码
	public static final String sendCodePath = "sendCode";
	public static final String sendRegisterCodePath = "sendRegisterCode";
	//忘记密码的更新密码
	public static final String updateForgetPasswordPath = "updateForgetPassword";
	//修改密码接口
	public static final String updatePasswordPath = "updatePassword";
	//修改性别接口
	public static final String updateGenderPath = "updateGender";
	//修改头像接口
	public static final String updateHeadpicPath = "updateHeadpic";
	/**
	 * This is the only int member; every other constant here is a String.
	 */
	public static final int sessionExpiredCode = -2001;

	//确客待确认客户列表
	public static final String confirmPathPrefix = "confirm/";
	/**
	 * Constant concatenation gives "confirm/list", and the prefixed fields below follow the same
	 * rule; for example, confirmValidPath is "confirm/valid".
	 */
	public static final String confirmListPath = confirmPathPrefix + "list";
	/**
	 * These two, and customerDetailsPath further down, have no confirm/ prefix although they sit
	 * among confirm paths.
	 */
	public static final String findCustomerByKeywordPath = "findCustomerListByKeyword";
	public static final String findCustomerTodayByKeywordPath = "findCustomerToDayListByKeyword";
	public static final String confirmValidPath = confirmPathPrefix + "valid";
	public static final String confirmInvalidPath = confirmPathPrefix + "inValid";
	public static final String confirmRecomInvalidDetailPath = confirmPathPrefix + "recomInvalidDetail";
	public static final String confirmAddGuidePath = confirmPathPrefix + "addGuide";
	public static final String confirmAndGuidePath = confirmPathPrefix + "confirmAndGuide";
	public static final String confirmRepeatGuidePath = confirmPathPrefix + "repeatGuide";
	public static final String confirmQueryAgencysPath = confirmPathPrefix + "queryCustomerAgencys";
	public static final String confirmLoadByStatusPath = confirmPathPrefix + "loadDataByStatus";
	//添加认筹
	public static final String confirmAddRowCardPath = confirmPathPrefix + "addRowCard";
	//添加取消认筹
	public static final String confirmAddUnRowCardPath = confirmPathPrefix + "addUnRowCard";
	//添加认购
	public static final String confirmAddSubscribePath = confirmPathPrefix + "addSubscribe";
	//添加取消认购
	public static final String confirmAddUnSubscribePath = confirmPathPrefix + "addUnSubscribe";
	//添加签约
	public static final String confirmAddSignPath = confirmPathPrefix + "addSign";
	//添加取消签约
	public static final String confirmAddUnSignPath = confirmPathPrefix + "addUnSign";
	//根据流程ID查询流程的详细信息
	public static final String confirmFlowDetailPath = confirmPathPrefix + "queryFlowDetailById";
	public static final String customerDetailsPath = "customerDetails";
	/**
	 * This path has two segments after the prefix, giving "confirm/commission/showCommissiomRule".
	 * The next field likewise gives "confirm/commission/calCommissiom".
	 */
	public static final String confirmCommissionRulePath =  confirmPathPrefix + "commission/showCommissiomRule";
	public static final String confirmCalCommissionPath = confirmPathPrefix + "commission/calCommissiom";
	public static final String confirmFindByCodePath = confirmPathPrefix + "findByCode";
	//渠道跟单顶层访问路径
	public static final String confirmChannelPath = confirmPathPrefix + "channel";
	//渠道跟单保存
	public static final String saveChannelDataPath = "saveChannelData";
	//查询楼盘列表
	public static final String queryEstateListPath = "queryEstateList";
	//查询渠道列表
	public static final String queryChannelListPath = "queryChannelList";
	//导出渠道数据
	public static final String exportChannelDataPath = "exportChannelData";
	/**
	 * Like the save, query and export names above it, this is a bare name with neither the
	 * confirm/ prefix nor the channel path.
	 */
	public static final String channelDataListPath = "channelDataList";
	public static final String newPrefix = "new_prefix_";
	//服务调用的REST前缀
	public static final String apiPrefix = "/api/";
	/**
	 * userPath and pushPath are bare segments, while apiPrefix above has a slash on both sides.
	 */
	public static final String userPath = "user";
	public static final String pushPath = "push";
	public static final String slashSeparator = "/";
	/**
	 * The main base URL has no trailing slash, while the gateway one already ends with the same
	 * /api/ segment as apiPrefix.
	 */
	public static final String baseUrlMain = "http://main.example";
	public static final String baseUrlGateway = "http://gateway.example/api/";
	public static final String charsetUtf8 = "utf-8";
	//楼盘的顶层路径
	public static final String confirmEstatePath = confirmPathPrefix + "estate";

}
