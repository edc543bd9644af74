/*
 * Serializable result of a mail send, carrying a text message and a success flag.
 */
package message.api.mail.vo;

import java.io.Serializable;

public class MailRsp implements Serializable {
    private String message;
    /**
     * Boxed Boolean, so it stays null until setSuccesFlag is called, not just true or false.
     */
    private Boolean succesFlag;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSuccesFlag() {
        return succesFlag;
    }

    public void setSuccesFlag(Boolean succesFlag) {
        this.succesFlag = succesFlag;
    }
}
