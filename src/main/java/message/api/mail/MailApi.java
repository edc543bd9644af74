/*
 * Declares the mail client contract: plain, asynchronous, MIME and template-based sends, each
 * returning a MailRsp result.
 */
package message.api.mail;

import message.api.mail.vo.MailReq;
import message.api.mail.vo.MailRsp;
import message.api.mail.vo.MailTemplateReq;

/***
 * 邮件客户端
 */
public interface MailApi {
    public MailRsp sendMail(MailReq mailReq);
    public MailRsp sendMailAsync(MailReq mailReq);
    public MailRsp sendMimeMessage(MailReq mailReq);
    public MailRsp sendMailByTemplate(MailTemplateReq mailTemplateReq);
}
