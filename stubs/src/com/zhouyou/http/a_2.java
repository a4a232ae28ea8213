// Stand-in for RxEasyHttp's EasyHttp under its obfuscated spelling a_2 (the code calls a_2.x = post
// and a_2.c = get, both declared in EasyHttp).
package com.zhouyou.http;

public class a_2 extends EasyHttp {
}
