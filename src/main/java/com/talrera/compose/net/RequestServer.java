/*
 * Fixed server configuration for the HTTP library with a constant host and JSON-serialised request
 * bodies. The client, cache mode and cache time are each obtained by passing this object to a
 * helper.
 */
package com.talrera.compose.net;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.CacheMode;
import com.hjq.http.model.RequestBodyType;

import httpconfig.CacheHelper;
import httpconfig.RequestServerHelper;

import okhttp3.OkHttpClient;

/**
 * 请求服务器设置
 */
public class RequestServer implements IRequestServer {

    /**
     * 设置请求的host地址，如果你有多个地址，可以根据某些条件判断并使用不同的地址，或者配置一些IP地，
     * 然后写一个逻辑判断连接哪个地址速度最快，在这里返回即可
     */
    @NonNull
    @Override
    public String getHost() {
        // Constant, so every request made through this server gets the same host no matter what
        // the request is.
        return "https://www.baidu.com/";
    }

    /**
     * 自定义请求的 OkHttpClient 对象
     * 如果将这个对象定义为全局对象，需要使用 synchonized 加锁，防止出现线程安全的问题
     */
    @Override
    public OkHttpClient getOkHttpClient() {
        return RequestServerHelper.a(this);
    }

    /**
     * 自定义 Body 序列化器
     */
    @NonNull
    @Override
    public IRequestBodyStrategy getBodyType() {
        // Request bodies are always serialised as JSON.
        return RequestBodyType.JSON;
    }

    /**
     * 请求缓存策略
     */
    @Override
    public CacheMode getCacheMode() {
        return CacheHelper.b(this);
    }

    /**
     * 请求缓存时间
     */
    @Override
    public long getCacheTime() {
        return CacheHelper.c(this);
    }
}
