// Stand-in back-end: an error reply (code, msg and optional data) of the stand-in server.
package stubserver;

import com.alibaba.fastjson.JSONObject;

public final class Fail extends Exception {
    public final int code;
    public final Object data;
    /** Fields the reply carries beside code, msg and data (the app's ApplyJson reads id, canStop, buttonTitle...). */
    public JSONObject fields;

    public Fail(int code, String msg) {
        this(code, msg, null);
    }

    public Fail(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }

    public Fail with(JSONObject fields) {
        this.fields = fields;
        return this;
    }
}
