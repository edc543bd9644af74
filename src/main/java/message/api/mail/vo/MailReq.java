/*
 * Serializable plain-mail request: recipient addresses, subject and body text.
 */
package message.api.mail.vo;

import java.io.Serializable;
import java.util.List;

public class MailReq implements Serializable {
    public List<String> tos;
    public String subject;
    public String content;
}
