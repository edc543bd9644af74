/*
 * Sends mail through JavaMail, and every public method ends in send, which differs only by whether
 * the body is plain text or HTML. For a template request, send reads the body from the classpath
 * and fills its ${name} placeholders before building the message. SMTP settings come from JVM
 * system properties. Failures are reported in the returned flag and message instead of being
 * thrown.
 */
package message.api.mail;

import java.util.Map;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import message.api.mail.vo.MailReq;
import message.api.mail.vo.MailRsp;
import message.api.mail.vo.MailTemplateReq;

public class MailApiImpl implements MailApi {
    public MailRsp sendMail(MailReq mailReq) {
        return send(mailReq, "plain");
    }

    /**
     * Returns success as soon as the thread starts; the result of the send is discarded, so
     * delivery failures never reach the caller.
     */
    public MailRsp sendMailAsync(MailReq mailReq) {
        new Thread(() -> sendMail(mailReq)).start();
        MailRsp mailRsp = new MailRsp();
        mailRsp.setSuccesFlag(true);
        return mailRsp;
    }

    public MailRsp sendMimeMessage(MailReq mailReq) {
        return send(mailReq, "html");
    }

    public MailRsp sendMailByTemplate(MailTemplateReq mailTemplateReq) {
        return send(mailTemplateReq, "html");
    }

    private MailRsp send(MailReq mailReq, String subtype) {
        MailRsp mailRsp = new MailRsp();
        try {
            String content = mailReq.content;
            if (mailReq instanceof MailTemplateReq templateReq) {
                // A missing template makes getResourceAsStream return null, and the resulting
                // exception ends in a false flag.
                content = new String(getClass().getResourceAsStream("/templates/" + templateReq.templateCode + ".html").readAllBytes(), "UTF-8");
                // Replacements run in map insertion order; with verifyCode=4711, "${verifyCode}"
                // becomes "4711".
                for (Map.Entry<String, Object> param : templateReq.templateParams.entrySet()) {
                    content = content.replace("${" + param.getKey() + "}", String.valueOf(param.getValue()));
                }
            }
            // Host, port and other SMTP options are read from system properties such as
            // mail.smtp.port.
            MimeMessage message = new MimeMessage(Session.getInstance(System.getProperties()));
            message.setFrom();
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(String.join(",", mailReq.tos)));
            message.setSubject(mailReq.subject, "UTF-8");
            // The subtype makes the content type text/plain or text/html.
            message.setText(content, "UTF-8", subtype);
            Transport.send(message);
            mailRsp.setSuccesFlag(true);
        } catch (Exception e) {
            mailRsp.setSuccesFlag(false);
            mailRsp.setMessage(e.toString());
        }
        return mailRsp;
    }
}
