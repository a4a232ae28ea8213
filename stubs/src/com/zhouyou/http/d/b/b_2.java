// Stand-in for RxEasyHttp's cache.converter.SerializableDiskConverter (obfuscated d.b.b_2). The app
// only hands it to EasyHttp.z (setCacheDiskConverter); requests run without a cache, so it holds nothing.
package com.zhouyou.http.d.b;

public class b_2 {
}
