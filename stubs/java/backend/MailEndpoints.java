package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * send-mail/ and send-sms/: each message goes to the outbox with what it was sent, as the mail
 * and SMS gateways would take it.
 */
public class MailEndpoints {

    public static final List<JsonObject> outbox = new ArrayList<>();

    public static void register(BackendServer server) {
        server.sa("send-mail/", MailEndpoints::mail);
        server.sa("send-sms/", MailEndpoints::sms);
    }

    public static Object mail(BackendServer.Call call) throws BackendServer.ApiException {
        String receiver = call.str("reciever");
        if (!receiver.contains("@")) {
            throw new BackendServer.ApiException(412, "412", "Invalid email id");
        }
        return send(call, "mail", "Mail sent to " + receiver);
    }

    public static Object sms(BackendServer.Call call) throws BackendServer.ApiException {
        String mobile = call.str("mobile_num");
        if (!mobile.matches("[0-9]{10}")) {
            throw new BackendServer.ApiException(412, "412", "Invalid mobile number");
        }
        return send(call, "sms", "SMS sent to " + mobile);
    }

    public static Object send(BackendServer.Call call, String channel, String message) {
        JsonObject sent = call.body.deepCopy();
        sent.addProperty("channel", channel);
        sent.addProperty("user", call.user);
        synchronized (outbox) {
            outbox.add(sent);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", message);
        return reply;
    }
}
