// Stand-in for RxEasyHttp's cache.converter.SerializableDiskConverter. The app only hands it to
// EasyHttp.setCacheDiskConverter; requests run without a cache, so it holds nothing.
package com.zhouyou.http.cache.converter;

public class SerializableDiskConverter {
}
