// Stand-in for com.kakao.kakaolink.v2.KakaoLinkResponse of the Kakao SDK (KakaoLink), which is not
// served: the result of a sent message, holding the template that was sent.
package com.kakao.kakaolink.v2;

import com.kakao.message.template.FeedTemplate;

public class KakaoLinkResponse {
    private final FeedTemplate template;

    KakaoLinkResponse(FeedTemplate template) {
        this.template = template;
    }

    public FeedTemplate getTemplate() {
        return template;
    }
}
