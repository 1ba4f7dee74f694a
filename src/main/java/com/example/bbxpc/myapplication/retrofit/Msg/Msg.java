/*
 * Holds the string keys that label each kind of request. CityTask returns CITY from getDataType,
 * which lets a task's results be recognised by this key. Each value is the same text as its field
 * name, so two keys stay distinct only while their names differ.
 */
package com.example.bbxpc.myapplication.retrofit.Msg;

public class Msg {
	public final static String CODE = "CODE";//云拍识别商品
	public final static String FORGET = "FORGET";//忘记密码
	public final static String CODEFORGET = "CODEFORGET";//验证码
	public final static String SEARCH = "SEARCH";//搜索
	public final static String REFRESH = "REFRESH";//主页刷新
	public final static String TOKEN = "TOKEN";
	public final static String LOGIN = "LOGIN";
	public final static String WXLogin = "WXLogin";//微信登陆
	public final static String LOGOUTl = "LOGOUTl";//退出登陆
	public final static String COLLECTCANCEL = "COLLECTCANCEL";
	public final static String LocationIp = "LocationIp";//获取ip地址
	public final static String USERINFO = "USERINFO";//获取个人信息
	public final static String UPDATEUSER = "UPDATEUSER";//更新个人信息
	public final static String WXRegister = "WXRegister";//微信注册
	public final static String REGISTER = "REGISTER";//注册
	public final static String COLLECTLIST = "COLLECTLIST";//收藏列表
	public final static String COLLECT_DELETE = "COLLECT_DELETE";//收藏删除
	public final static String VERSION = "VERSION";//版本
	public final static String SUBSCRIBELIST = "SUBSCRIBELIST";//订阅
	public final static String SUBSCRIBE = "SUBSCRIBE";//取消订阅
	public final static String VideoMulti = "VideoMulti";
	public final static String LIVE = "LIVE";//最新直播课
	public final static String HEAD = "HEAD";//获取头部数据
	public final static String CHANNELS = "CHANNELS";//获取头部频道
	public final static String CATEGORIES = "CATEGORIES";//获取分类
	public final static String VIDEO = "VIDEO";//csv 拉取视频
	public final static String CONTACT = "CONTACT";//联系方式
	public final static String HTTPS = "HTTPS";//HTTPS
	public final static String FEEDBACK = "FEEDBACK";//投稿
	public final static String VIDEOFAVOUR = "VIDEOFAVOUR";//点赞
	public final static String VIDEORECOMMEND = "VIDEORECOMMEND";//想看列表
	public final static String VIDEOCOLLECT = "VIDEOCOLLECT";//想看
	public final static String BANBER = "BANBER";//横幅
	/**
	 * Returned by CityTask for province, city and district requests alike, so this key alone
	 * cannot tell the three levels apart; CityTask marks the level on the result with City.TYPE.
	 */
	public final static String CITY = "CITY";//城市
	public final static String QiniuToken = "QiniuToken";//七牛token

}
