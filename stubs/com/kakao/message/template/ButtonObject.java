// Stand-in for com.kakao.message.template.ButtonObject of the Kakao SDK (KakaoLink), which is not
// served: a button of a feed message with its title and link.
package com.kakao.message.template;

public class ButtonObject {
    private final String title;
    private final LinkObject link;

    public ButtonObject(String title, LinkObject link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public LinkObject getLink() {
        return link;
    }
}
