// Stand-in for the ads SDK's load error: no ad network; a code and a message.
package a.g.b.c.a;

public final class m_2 {
    public final int code;
    public final String message;

    public m_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
