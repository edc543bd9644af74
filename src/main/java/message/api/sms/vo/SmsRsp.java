/*
 * Serializable result of an SMS send, holding a success flag and a text message.
 */
package message.api.sms.vo;

import java.io.Serializable;

public class SmsRsp implements Serializable {
    /**
     * Primitive boolean, so it is never null and reads false until setSuccessFalg is called.
     */
    private  boolean successFalg;
    private String message;

    public boolean isSuccessFalg() {
        return successFalg;
    }

    public void setSuccessFalg(boolean successFalg) {
        this.successFalg = successFalg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
