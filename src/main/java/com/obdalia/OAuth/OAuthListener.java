package com.obdalia.OAuth;

/**
 * Callbacks for an authorization's outcome. result is an untyped Object, so the receiver casts it.
 */
public interface OAuthListener {
    /**
     * 授权成功
     * @param platform 授权的平台
     * @param type 授权的类型
     * @param result 数据 根据自己的数据类型做相应的转化
     */
    void onAuthComplete(AuthPlatform platform, AuthType type, Object result);

    /**
     * 授权失败
     * @param platform 授权的平台
     * @param type 授权的类型
     */
    void onAuthError(AuthPlatform platform, AuthType type);

    /**
     * 授权取消
     * @param platform 授权的平台
     * @param type 授权的类型
     */
    void onAuthCancel(AuthPlatform platform, AuthType type);
}
