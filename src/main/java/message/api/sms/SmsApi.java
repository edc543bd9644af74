/*
 * Declares the SMS client contract: sending, both directly and asynchronously, returning SmsRsp,
 * plus saving and looking up verify codes keyed by send target and verify-code type.
 */
package message.api.sms;

import java.util.Date;

import message.api.Dto.VerifyCodeDto;
import message.api.sms.vo.SmsReq;
import message.api.sms.vo.SmsRsp;

/**
 * 短信客户端API
 */
public interface SmsApi {
    public SmsRsp sendSms(SmsReq smsReq);
    public SmsRsp sendSmsAsync(SmsReq smsReq);

    int sendVerifyCodeTimes(String sendTarget, String verifyCodeType);

    void saveVerifyCode(VerifyCodeDto smsVerifyCode);

    VerifyCodeDto findVerifyCode(String sendTarget, String verifyCodeType, Date sendTime);
}
