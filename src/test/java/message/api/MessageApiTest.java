package message.api;

import static org.junit.Assert.*;

import java.util.*;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.*;
import message.api.mail.MailApiImpl;
import message.api.mail.vo.MailTemplateReq;
import org.junit.*;

public class MessageApiTest {
    @Rule
    public GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

    @Test
    public void sendsTemplateMail() {
        System.setProperty("mail.smtp.port", "3025");
        MailTemplateReq req = new MailTemplateReq();
        req.tos = List.of("user@localhost");
        req.templateCode = "verifyCode";
        req.templateParams.put("verifyCode", "4711");
        assertTrue(new MailApiImpl().sendMailByTemplate(req).getSuccesFlag());
        assertTrue(GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]).contains("4711"));
        req.templateCode = "none";
        assertFalse(new MailApiImpl().sendMailByTemplate(req).getSuccesFlag());
    }
}
