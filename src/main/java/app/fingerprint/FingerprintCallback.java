package app.fingerprint;

/**
 * 回调接口
 */
public interface FingerprintCallback {

    /**
     * 获取指纹成功回调
     *
     * @param cacheEntry  缓存指纹
     * @param fingerprint 特征指纹
     */
    void onSuccess(String cacheEntry, String fingerprint);

    /**
     * 获取指纹失败回调
     *
     * @param code    错误码
     * @param message 错误消息
     */
    void onError(int code, String message);
}
