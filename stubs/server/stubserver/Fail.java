// Stand-in back-end: an error reply (code, msg and optional data) of the stand-in server.
package stubserver;

public final class Fail extends Exception {
    public final int code;
    public final Object data;

    public Fail(int code, String msg) {
        this(code, msg, null);
    }

    public Fail(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
