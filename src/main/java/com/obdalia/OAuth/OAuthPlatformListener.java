package com.obdalia.OAuth;

/**
 * The same three outcomes as OAuthListener, reported per platform; data arrives untyped.
 */
public interface OAuthPlatformListener {
  /**
   * 平台授权成功
   * @param platform 授权的平台
   * @param type 授权的类型
   * @param data 数据 根据自己的数据类型做相应的转化
   */
  void onPlatformComplete(AuthPlatform platform, AuthType type, Object data);

  /**
   * 平台授权失败
   * @param platform 授权的平台
   * @param type 授权的类型
   */
  void onPlatformError(AuthPlatform platform, AuthType type);

  /**
   * 平台授权取消
   * @param platform 授权的平台
   * @param type 授权的类型
   */
  void onPlatformCancel(AuthPlatform platform, AuthType type);
}
