/*
 * Sends an SMS by writing a newline-separated key=value body to a gateway URL taken from the
 * system property sms.<provider>.url, and returns the gateway's reply as the message. It also
 * keeps verification codes in an in-memory queue owned by this instance. The count and lookup
 * methods filter that queue by target, type and an optional earliest send time.
 */
package message.api.sms;

import java.net.URL;
import java.net.URLConnection;
import java.util.Comparator;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Stream;

import message.api.Dto.VerifyCodeDto;
import message.api.sms.vo.SmsReq;
import message.api.sms.vo.SmsRsp;

public class SmsApiImpl implements SmsApi {
    /**
     * Unbounded and never pruned here; the concurrent queue lets saves and streamed queries run on
     * different threads.
     */
    private final Queue<VerifyCodeDto> verifyCodes = new ConcurrentLinkedQueue<VerifyCodeDto>();

    public SmsRsp sendSms(SmsReq smsReq) {
        SmsRsp smsRsp = new SmsRsp();
        try {
            // An unset property gives a null URL spec, which throws and leaves the success flag
            // unset.
            URLConnection connection = new URL(System.getProperty("sms." + smsReq.getSmsProvider() + ".url")).openConnection();
            connection.setDoOutput(true);
            // Values are not escaped, so a newline inside one would start a new field.
            connection.getOutputStream().write(("tos=" + smsReq.getTosStr() + "\nsignName=" + smsReq.getSignName()
                    + "\ntemplateCode=" + smsReq.templateCode + "\ntemplateParams=" + smsReq.templateParams
                    + "\ncontent=" + smsReq.getContent() + "\n").getBytes("UTF-8"));
            // Reading the reply completes the request, and the gateway's body becomes the message.
            smsRsp.setMessage(new String(connection.getInputStream().readAllBytes(), "UTF-8"));
            smsRsp.setSuccessFalg(true);
        } catch (Exception e) {
            smsRsp.setMessage(e.toString());
        }
        return smsRsp;
    }

    public SmsRsp sendSmsAsync(SmsReq smsReq) {
        new Thread(() -> sendSms(smsReq)).start();
        SmsRsp smsRsp = new SmsRsp();
        smsRsp.setSuccessFalg(true);
        return smsRsp;
    }

    public int sendVerifyCodeTimes(String sendTarget, String verifyCodeType) {
        // A null time bound counts every stored code for this target and type.
        return (int) find(sendTarget, verifyCodeType, null).count();
    }

    public void saveVerifyCode(VerifyCodeDto smsVerifyCode) {
        verifyCodes.add(smsVerifyCode);
    }

    public VerifyCodeDto findVerifyCode(String sendTarget, String verifyCodeType, Date sendTime) {
        // Picks the newest matching code by send time, or returns null when none match.
        return find(sendTarget, verifyCodeType, sendTime).max(Comparator.comparing(code -> code.sendTime)).orElse(null);
    }

    private Stream<VerifyCodeDto> find(String sendTarget, String verifyCodeType, Date sendTime) {
        // The bound is inclusive: a code sent at T matches T-1000 ms but not T+1000 ms. A null
        // target or type argument throws.
        return verifyCodes.stream().filter(code -> sendTarget.equals(code.sendTarget) && verifyCodeType.equals(code.verifyCodeType)
                && (sendTime == null || !code.sendTime.before(sendTime)));
    }
}
