package com.lanrelix.common.base;

import java.util.List;

/**
 * @ClassName: OnPickImagesResult
 * @Description: 获取图片之后的回调函数
 */
public interface OnPickImagesResult {

    /**
     * 结果
     *
     * @param paths paths
     */
    void onResult(List<String> paths);
}
