/*
 * Serves a contract's web payment flow. saveOrderToPay places a PAY order and attaches the
 * channels the user may pay with. paymentCommit turns the client's JSON channel choices into trade
 * participants and asks PtePtradeServiceRepository for a bank form. Both need a non-blank oauth
 * environment code and a user session, and return null rather than throwing when input, session or
 * lookups fail. mockQj renders a sample payment page that posts a trade status to notify_url, and
 * mockQjNotify forwards such a status server-side; both accept only URLs that isLocalUrl passes.
 */
package com.altelio.laser.controller.pay.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.pte.domain.BankHtmlForm;
import com.altelio.laser.controller.facade.pte.domain.PtePtfchannelReDomain;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeParticipantDomain;
import com.altelio.laser.controller.facade.pte.domain.PtradeBean;
import com.altelio.laser.controller.facade.pte.repository.PtePtradeServiceRepository;
import com.altelio.laser.controller.pay.bean.PayChannel;
import com.altelio.laser.controller.pay.bean.PayCommit;
import com.altelio.laser.controller.pay.bean.PayInfo;
import com.altelio.laser.controller.pay.facade.PayServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 支付接口
 */
@Controller
@RequestMapping(value = "/web/pte/pay", name = "用户支付服务")
public class PayCon extends SpringmvcController {

    /**
     * Prefix for every log key here, joined with method and step, e.g.
     * pte.pay.con.saveOrderToPay.userSession.
     */
    private static String CODE = "pte.pay.con";

    @Autowired
    private PtePtradeServiceRepository ptePtradeServiceRepository;

    @Autowired
    PayServiceRepository payServiceRepository;

    @Override
    protected String getContext() {
        return "pay";
    }

    /**
     * @Description: 支付下单，返回支付信息，含渠道列表。选择渠道后进行支付确认-paymentCommit
     */

    @RequestMapping(value = "saveOrderToPay.json", name = "支付下单")
    @ResponseBody
    public PayInfo saveOrderToPay(HttpServletRequest request, String contractBillcode){
        //入参判断
        if(StringUtils.isBlank(contractBillcode)){
            // A blank contract code stops the request before the session or any service is
            // touched. The client receives no PayInfo.
            logger.error(CODE+".saveOrderToPay.contractBillcode", "contractBillcode is null");
            return null;
        }

        // The environment code is only needed for the channel query. It is still checked before
        // the order is placed, so no order is created that could not be shown any channels.
        String oauthEnvCode= this.getOauthEnvCode(request);
        if(StringUtils.isBlank(oauthEnvCode)){
            logger.error(CODE+".saveOrderToPay.oauthEnvCode", "oauthEnvCode is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error(CODE+".saveOrderToPay.userSession", "userSession is null");
            return null;
        }

        //调订单统一下单接口
        PayInfo payInfo  = payServiceRepository.savePay(userSession.getUserPcode(),contractBillcode,"PAY",getTenantCode(request));
        if(null == payInfo){
            return null;
        }
        //查询渠道列表
        List<PayChannel> payChannelList = payServiceRepository.getPayChannel(userSession.getUserPcode(),oauthEnvCode,getTenantCode(request),"PAY");
        payInfo.setPayChannelList(payChannelList);
        return payInfo;
    }

    /**
     * @Description: 支付确认
     */
    @RequestMapping(value = "paymentCommit.json", name = "支付确认")
    @ResponseBody
    public BankHtmlForm paymentCommit(HttpServletRequest request, String payCommitStr, String ptradeSeqno){
        //入参判断
        if(StringUtils.isBlank(ptradeSeqno)||StringUtils.isBlank(payCommitStr)){
            logger.error(CODE+".paymentCommit.contractBillcode", "contractBillcode is null");
            return null;
        }

        String oauthEnvCode= this.getOauthEnvCode(request);
        if(StringUtils.isBlank(oauthEnvCode)){
            logger.error(CODE+".paymentCommit.oauthEnvCode", "oauthEnvCode is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error(CODE+".paymentCommit.userSession", "userSession is null");
            return null;
        }

        // payCommitStr is parsed as a JSON array of PayCommit items. A null or empty result ends
        // the request below with null.
        List<PayCommit> payCommitList=(List<PayCommit>) JsonUtil.buildNormalBinder().getJsonToList(payCommitStr, PayCommit.class);
        String tenantCode =getTenantCode(request);
        if(null == payCommitList || payCommitList.isEmpty()){
            return null;
        }
        //一次查询全部渠道后过滤
        Map<String, PtePtfchannelReDomain> channelMap =payServiceRepository.queryChannel(oauthEnvCode,tenantCode,"PAY");
        if(null == channelMap || channelMap.isEmpty()){
            return null;
        }

        List<PtePtradeParticipantDomain> ptradeParticipantList=new ArrayList<>();
        String fchannelMode = "0";
        for(PayCommit payCommit:payCommitList){
            // One unknown channel code rejects the whole submission. Nothing is sent and null is
            // returned, even if earlier items matched.
            PtePtfchannelReDomain ptePtfchannelReDomain = channelMap.get(payCommit.getFchannelCode());
            if(null == ptePtfchannelReDomain){
                return null;
            }
            PtePtradeParticipantDomain ptePtradeParticipantDomain = new PtePtradeParticipantDomain();
            try{
                // Channel properties are copied first and the commit's second, so where both carry
                // a property the commit copy runs last. The classify code is then set explicitly
                // from the channel type, after both copies.
                BeanUtils.copyAllPropertys(ptePtradeParticipantDomain, ptePtfchannelReDomain);
                BeanUtils.copyAllPropertys(ptePtradeParticipantDomain, payCommit);
                ptePtradeParticipantDomain.setFchannelClassifyCode(ptePtfchannelReDomain.getFchannelType());
                // This is reassigned for every item, so the mode sent is the last item's channel
                // model. For example, items for channels A then B send B's model.
                fchannelMode = ptePtfchannelReDomain.getFchannelModel();
            }catch (Exception e){
                logger.error(CODE+".paymentCommit.e",e);
                return null;
            }
            ptradeParticipantList.add(ptePtradeParticipantDomain);
        }

        // The trade is identified by the client-supplied ptradeSeqno. The participant list keeps
        // the order of the JSON items.
        PtradeBean ptradeBean = new PtradeBean();
        ptradeBean.setPtradeSeqno(ptradeSeqno);
        ptradeBean.setPartList(ptradeParticipantList);
        ptradeBean.setTenantCode(tenantCode);
        ptradeBean.setFchannelMode(fchannelMode);
        // Whatever form the trade service returns, null included, goes back to the client
        // unchanged.
        BankHtmlForm bankHtmlForm =ptePtradeServiceRepository.sendParticipantByPtrade(ptradeBean);
        return bankHtmlForm;
    }

    /**
     * @Description: 支付mock，返回渠道下单模拟参数
     */
    @RequestMapping(value = "mockQj.json", name = "支付mock（示例支付）")
    public void mockQj(HttpServletRequest request, HttpServletResponse response){
        // All page data comes from the request's query parameters, read once into this map.
        Map<String,Object> map=getQueryMapParams(request);
        Object out_trade_no=map.get("out_trade_no");
        Object tenantCode =map.get("tenantCode");
        Object notify_url =map.get("notify_url");
        Object return_url =map.get("return_url");
        // return_url is validated before anything is written, so a rejected value yields only a
        // 400 status and no page.
        if(!isLocalUrl(request, return_url)){
            logger.error(CODE+".mockQj.url", "url is not allowed");
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        // These are the read-only rows shown to the payer. A HashMap gives no fixed order, so the
        // rows can appear in any order.
        Map<String, Object> mapRead = new HashMap<String, Object>();
        mapRead.put("商户账户", map.get("seller_account_name"));
        mapRead.put("费用", map.get("total_fee"));
        mapRead.put("描述", map.get("subject"));
        mapRead.put("商户ID", map.get("seller_id"));
        mapRead.put("合作ID", map.get("partner"));
        mapRead.put("E-mail", map.get("seller_email"));
        mapRead.put("流水号", out_trade_no);
        StringBuffer html=new StringBuffer();
        html.append("<!DOCTYPE html>\n");
        html.append("<html>");
        html.append("<head>\n");
        html.append("<meta charset=\"utf-8\">\n");
        html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no\">\n");
        html.append("<title>示例支付</title>\n");
        html.append("</head>\n");
        html.append("<style type=\"text/css\">                \n");
        html.append("*{                                       \n");
        html.append("\tpadding:0;                             \n");
        html.append("\tmargin:0;                              \n");
        html.append("\tfont-family: '微软雅黑';               \n");
        html.append("\tfont-size:13px;                        \n");
        html.append("}\t                                       \n");
        html.append("ul li{                                   \n");
        html.append("\tlist-style: none;                      \n");
        html.append("}                                        \n");
        html.append(".t-box{                                  \n");
        html.append("      display: -moz-box;                 \n");
        html.append("      display:-webkit-box;               \n");
        html.append("      display: box;                      \n");
        html.append("  }                                      \n");
        html.append("  .t-box-flex1{                          \n");
        html.append("      -moz-box-flex:1;                   \n");
        html.append("      -webkit-box-flex:1;                \n");
        html.append("      box-flex:1;                        \n");
        html.append("      width:0%                           \n");
        html.append("   }                                     \n");
        html.append(".auto{                                   \n");
        html.append("\twidth:90%;                             \n");
        html.append("\tmargin:0 5%;                           \n");
        html.append("}                                        \n");
        html.append(".pay-ul {                                \n");
        html.append("\tmargin-top:30px;                       \n");
        html.append("}                                        \n");
        html.append(".pay-ul li{                              \n");
        html.append("\tmargin:12px 0;                         \n");
        html.append("}                                        \n");
        html.append(".pay-ul label{                           \n");
        html.append("\twidth:6rem;                            \n");
        html.append("\tdisplay:block;                         \n");
        html.append("\tline-height:35px;                      \n");
        html.append("\ttext-align: right;                     \n");
        html.append("}                                        \n");
        html.append(".pay-ul input{                           \n");
        html.append("\tpadding:8px 3px;                       \n");
        html.append("\twidth:100%;                            \n");
        html.append("\tborder:1px solid #e0e0e0;              \n");
        html.append("\tborder-radius:2px;                     \n");
        html.append("}                                        \n");
        html.append(".pay-ul .pay-btn {                       \n");
        html.append("\tmargin-top:20px;                       \n");
        html.append("}                                        \n");
        html.append(".pay-btn input{                          \n");
        html.append("\twidth:80%;                             \n");
        html.append("\tcursor: pointer;                       \n");
        html.append("\tborder:0;                              \n");
        html.append("\tborder-radius:3px;                     \n");
        html.append("\toutline: none                          \n");
        html.append("}                                        \n");
        html.append(".pay-btn input[type=\"submit\"]{         \n");
        html.append("\tcolor:#fff;                            \n");
        html.append("\tbackground:#e52222;                    \n");
        html.append("\tmargin:0 5% 0 15%;                     \n");
        html.append("}                                        \n");
        html.append(".pay-btn input[type=\"button\"]{         \n");
        html.append("\tcolor:#fff;                            \n");
        html.append("\tbackground:#999;                       \n");
        html.append("\tmargin:0 15% 0 5%;                     \n");
        html.append("}                                        \n");
        html.append("</style>                                 \n");
        html.append("<body>\n");
        html.append("<ul class=\"auto pay-ul\">\n");
        String htmlStr=null;
        for (Map.Entry<String, Object> entry : mapRead.entrySet()) {
            htmlStr="<li class=\"t-box\">";
            // Each value comes from the query string and lands inside a double-quoted value
            // attribute, hence escapeHtml.
            htmlStr+="<label>"+entry.getKey()+"：</label><div class=\"t-box-flex1\"><input type=\"text\" value=\""+escapeHtml(entry.getValue().toString())+"\" readonly=\"true\"/></div><br/>\n";
            htmlStr+="</li>";
            html.append(htmlStr);
        }
        Map<String, Object> mapModify = new HashMap<String, Object>();
        // 模拟每次支付流水号不同
        mapModify.put("资金流水号", System.currentTimeMillis());
        for (Map.Entry<String, Object> entry : mapModify.entrySet()) {
            htmlStr="<li class=\"t-box\">";
            // This value is a number produced here rather than request data, and it is written
            // without escaping.
            htmlStr+="<label>"+entry.getKey()+"：</label><div class=\"t-box-flex1\"><input id=\"trade_no\" type=\"text\" value=\""+entry.getValue().toString()+"\"/></div><br/>\n";
            htmlStr+="</li>";
            html.append(htmlStr);
        }
        html.append("<li class=\"t-box pay-btn\" >\n");
        // Each button calls ajax with its status string. The page posts whichever status was
        // pressed.
        html.append("<div class=\"t-box-flex1\"><input type=\"submit\" value=\"成功\" onclick=\"ajax('TRADE_SUCCESS');\"></div>\n");
        html.append("<div class=\"t-box-flex1\"><input type=\"button\" value=\"失败\" onclick=\"ajax('TRADE_FAULURE');\"></div>\n");
        html.append("</li>\n");
        html.append("</ul>\n");
        html.append("</body>\n");
        html.append("<script>\n");
        // The request object and form data are created once per page load and reused by every
        // button press.
        html.append("var xhr = new XMLHttpRequest();\n");
        html.append("var formData = new FormData();\n");
        // Request values go into single-quoted JS literals, so escapeJs is applied here rather
        // than escapeHtml.
        html.append("formData.append('out_trade_no', '#{out_trade_no}');\n".replace("#{out_trade_no}", escapeJs(out_trade_no.toString())));
        html.append("formData.append('notify_url', '#{notify_url}');\n".replace("#{notify_url}", escapeJs(notify_url.toString())));
        html.append("formData.append('tenantCode', '#{tenantCode}');\n".replace("#{tenantCode}", escapeJs(tenantCode.toString())));
        html.append("formData.append('exterface', 'trade_status_sync');\n");
        // withCredentials makes the browser send its cookies with the post to notify_url.
        html.append("xhr.withCredentials = true;\n");
        html.append("function ajax(trade_status) {\n");
        html.append("formData.append('trade_status', trade_status);\n");
        html.append("formData.append('trade_no', document.getElementById('trade_no').value);\n");
        // The browser posts the form straight to notify_url, the same value also sent as a field
        // above.
        html.append("xhr.open('POST', '#{commitUrl}');\n".replace("#{commitUrl}", escapeJs(notify_url.toString())));
        html.append("xhr.send(formData);\n");
        html.append("xhr.onreadystatechange = function () {\n");
        html.append("if (xhr.readyState==4 && xhr.status==200) {\n");
        // Only a completed request with status 200 navigates to return_url. Any other state change
        // is just logged to the console.
        html.append("location.href = '#{return_url}';\n".replace("#{return_url}", escapeJs(return_url.toString())));
        html.append("} else {console.log(xhr.readyState + '--' + xhr.status); }\n");
        html.append("}\n");//onreadystatechange
        html.append("}\n");//ajax
        html.append("</script>\n");
        html.append("</html>");
        try {
            // A write failure is only logged, and the response then carries no page.
            response.getWriter().print(html.toString());
        } catch (IOException e) {
            logger.error( CODE +".mockQj.print.ex", e);
        }
    }

    // 转义后写入HTML属性值
    private static String escapeHtml(String value) {
        // Ampersand is replaced first so the entities added by later replacements are not escaped
        // again. For example, a"<b becomes a&quot;&lt;b.
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // 仅允许相对地址或本站的http/https地址
    private static boolean isLocalUrl(HttpServletRequest request, Object url) {
        // An absent parameter is rejected.
        if (null == url) {
            return false;
        }
        try {
            // A string that is not a valid URI is caught below and rejected.
            URI uri = new URI(url.toString());
            String scheme = uri.getScheme();
            // Without a scheme the value passes only if it also has no authority. A path such as
            // /pay/done passes, while a value starting with // names a host and fails.
            if (null == scheme) {
                return null == uri.getRawAuthority();
            }
            // With a scheme, only http or https aimed at the host name this request was addressed
            // to passes, compared without case. Ports are not compared.
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && request.getServerName().equalsIgnoreCase(uri.getHost());
        } catch (URISyntaxException e) {
            return false;
        }
    }

    // 转义后写入JS单引号字符串
    private static String escapeJs(String value) {
        // Backslash is escaped first so the backslashes added for quotes are not doubled. Angle
        // brackets become \x3c and \x3e so a value cannot close the script element, and line
        // breaks become \n or \r to keep the literal on one line. For example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c").replace(">", "\\x3e")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * @Description: 通知接口
     */
    @ResponseBody
    @RequestMapping(value = "mockQjNotify.json", name = "支付mock（示例支付）异步通知支付结果")
    public String mockQjNotify(HttpServletRequest request){
        // Expects trade_status, trade_no, out_trade_no, tenantCode and notify_url as query
        // parameters. The first four are copied as strings into the body to forward.
        Map<String,Object> map=getQueryMapParams(request);
        Map<String, String> params =new HashMap<>();
        params.put("trade_status", map.get("trade_status").toString());
        params.put("trade_no", map.get("trade_no").toString());
        params.put("out_trade_no", map.get("out_trade_no").toString());
        params.put("tenantCode", map.get("tenantCode").toString());
        // exterface is fixed here rather than taken from the request.
        params.put("exterface", "trade_status_sync");
        String notifyUrl = (String)map.get("notify_url");
        // This is the default reply, returned when the URL is rejected or the POST throws.
        String result ="发送失败";
        // The rule is the same one mockQj applies to return_url, so a rejected target is never
        // posted to.
        if(!isLocalUrl(request, notifyUrl)){
            logger.error(CODE+".mockQjNotify.url", "url is not allowed");
            return result;
        }
        try{
            // The two numeric arguments are timeouts handed to WebUtils.doPost. An IOException
            // returns the default failure text.
            result=WebUtils.doPost(notifyUrl, params,100000, 100000);
        }catch (IOException e) {
            logger.error(CODE + ".mockQjNotify.ex", e);
            return result;
        }
        // A literal body of null from the target counts as success and is reported as ok. Any
        // other body is logged and returned to the caller as it is.
        if("null".equals(result)){
            result="ok";
        }else{
            logger.info(CODE + ".mockQjNotify.post.failure", result);
        }
        return result;
    }
}
