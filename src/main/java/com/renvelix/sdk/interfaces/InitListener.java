/*
 * Callbacks reporting the initialization result: success, or failure with an error text.
 */
package com.renvelix.sdk.interfaces;

/**
 * 初始化结果监听
 */
public interface InitListener {

    void initSuccess();

    void initFail(String error);

}
