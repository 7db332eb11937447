// Stand-in for the ads SDK's load error: no ad network; a code and a message.
package a.g.b.c.a;

public final class m_2 {
    private final int code;
    private final String message;

    public m_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "m_2(code=" + code + ", message=" + message + ")";
    }
}
