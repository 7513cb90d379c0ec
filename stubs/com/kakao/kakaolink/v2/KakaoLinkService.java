// Stand-in for com.kakao.kakaolink.v2.KakaoLinkService of the Kakao SDK (KakaoLink), which is not
// served. sendDefault hands the message to KakaoTalk as shared text (title, description, image and
// each button's link) and reports onSuccess once KakaoTalk has taken it, onFailure when KakaoTalk
// is not installed (no activity takes the intent) or cannot be started.
package com.kakao.kakaolink.v2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.kakao.message.template.ButtonObject;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import java.util.Map;

public class KakaoLinkService {
    static final String KAKAO_TALK_PACKAGE = "com.kakao.talk";

    private static KakaoLinkService instance;

    public static synchronized KakaoLinkService getInstance() {
        if (instance == null) {
            instance = new KakaoLinkService();
        }
        return instance;
    }

    /**
     * serverCallbackArgs is ignored here; the SDK forwards them to the app's server callback.
     */
    public void sendDefault(Context context, FeedTemplate template, Map<String, String> serverCallbackArgs,
            ResponseCallback<KakaoLinkResponse> callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(KAKAO_TALK_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, template.getContent().getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, messageText(template));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            callback.onFailure(new ErrorResult(e.getMessage()));
            return;
        }
        // onSuccess runs synchronously on the caller's thread once startActivity returns, while
        // the SDK reports back asynchronously after its own network request.
        callback.onSuccess(new KakaoLinkResponse(template));
    }

    static String messageText(FeedTemplate template) {
        ContentObject content = template.getContent();
        StringBuilder text = new StringBuilder(content.getTitle());
        if (content.getDescription() != null) {
            text.append('\n').append(content.getDescription());
        }
        if (content.getImageUrl() != null) {
            text.append('\n').append(content.getImageUrl());
        }
        appendLink(text, content.getLink());
        for (ButtonObject button : template.getButtons()) {
            text.append('\n').append(button.getTitle());
            appendLink(text, button.getLink());
        }
        return text.toString();
    }

    private static void appendLink(StringBuilder text, LinkObject link) {
        if (link == null) {
            return;
        }
        String target = link.getAndroidExecutionParams() != null ? link.getAndroidExecutionParams()
                : link.getMobileWebUrl() != null ? link.getMobileWebUrl() : link.getWebUrl();
        if (target != null) {
            text.append('\n').append(target);
        }
    }
}
