// Stand-in for okhttp3.Cookie under its obfuscated spelling e.l (g() = name(), r() = value()).
// okhttp3.Cookie is final, so e.l holds one; the cookie store hands these out (EasyHttp.l().d().h()).
package e;

import okhttp3.Cookie;

public final class l {
    private final Cookie cookie;

    public l(Cookie cookie) {
        this.cookie = cookie;
    }

    public String g() {
        return cookie.name();
    }

    public String r() {
        return cookie.value();
    }
}
