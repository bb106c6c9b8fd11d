package com.like.cdxm.http.download;

/**
 * @function: 下载监听
 */
public interface DownloadListener {
    /**
     * 下载监听
     * @param totalBytes 总大小
     * @param downloadBytes 已下载大小
     * @param isdownloadFinish 是否下载完毕
     */
    public void onProgress(long totalBytes, long downloadBytes, boolean isdownloadFinish);

    /**
     * 下载出错
     */
    public void exception(String error);
}
