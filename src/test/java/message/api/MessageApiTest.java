/*
 * Exercises both senders against local servers. Template mail goes to an in-process GreenMail SMTP
 * server. SMS goes to a separate JVM running the gateway in stubs/SmsGateway.java, which echoes
 * each request body. The SMS test then stores a code and checks the count and the inclusive time
 * bound of the lookup.
 */
package message.api;

import static org.junit.Assert.*;

import java.util.*;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.*;
import message.api.Dto.VerifyCodeDto;
import message.api.mail.MailApiImpl;
import message.api.mail.vo.MailTemplateReq;
import message.api.sms.SmsApiImpl;
import message.api.sms.vo.*;
import org.junit.*;

public class MessageApiTest {
    /**
     * Starts a fresh SMTP server on GreenMail's test port for each test.
     */
    @Rule
    public GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

    @Test
    public void sendsTemplateMail() {
        // Points the mail session, which is built from system properties, at that server.
        System.setProperty("mail.smtp.port", "3025");
        MailTemplateReq req = new MailTemplateReq();
        req.tos = List.of("user@localhost");
        // Expects a verifyCode template whose placeholder puts 4711 into the body.
        req.templateCode = "verifyCode";
        req.templateParams.put("verifyCode", "4711");
        assertTrue(new MailApiImpl().sendMailByTemplate(req).getSuccesFlag());
        assertTrue(GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]).contains("4711"));
        // No template resource exists under this code, so the send must fail.
        req.templateCode = "none";
        assertFalse(new MailApiImpl().sendMailByTemplate(req).getSuccesFlag());
    }

    @Test
    public void sendsSmsAndKeepsVerifyCodes() throws Exception {
        // inheritIO shows the gateway's printed requests in the test output.
        Process gateway = new ProcessBuilder("java", "stubs/SmsGateway.java", "8026").inheritIO().start();
        System.setProperty("sms.acme.url", "http://localhost:8026/");
        SmsReq req = new SmsReq();
        req.setSmsProvider("acme");
        req.setTos(List.of("1380", "1390"));
        SmsApiImpl smsApi = new SmsApiImpl();
        SmsRsp rsp = smsApi.sendSms(req);
        // Retries for up to about 20 s (100 × 200 ms) while the gateway process starts listening.
        for (int i = 0; i < 100 && !rsp.isSuccessFalg(); i++) {
            Thread.sleep(200);
            rsp = smsApi.sendSms(req);
        }
        // The gateway is stopped before asserting, so a failed assertion cannot leave it running.
        gateway.destroy();
        assertTrue(rsp.getMessage().contains("1380,1390"));

        VerifyCodeDto code = new VerifyCodeDto();
        code.sendTarget = "1380";
        code.verifyCodeType = "login";
        code.sendTime = new Date();
        smsApi.saveVerifyCode(code);
        assertEquals(1, smsApi.sendVerifyCodeTimes("1380", "login"));
        // A lower bound 1 s before the send time includes the code; 1 s after excludes it.
        assertSame(code, smsApi.findVerifyCode("1380", "login", new Date(code.sendTime.getTime() - 1000)));
        assertNull(smsApi.findVerifyCode("1380", "login", new Date(code.sendTime.getTime() + 1000)));
    }
}
