// Stand-in for com.kakao.message.template.FeedTemplate of the Kakao SDK (KakaoLink), which is not
// served: a feed message made of one content and its buttons.
package com.kakao.message.template;

import java.util.ArrayList;
import java.util.List;

public class FeedTemplate {
    private final ContentObject content;
    private final List<ButtonObject> buttons;

    FeedTemplate(Builder builder) {
        content = builder.content;
        buttons = new ArrayList<>(builder.buttons);
    }

    public static Builder newBuilder(ContentObject content) {
        return new Builder(content);
    }

    public ContentObject getContent() {
        return content;
    }

    public List<ButtonObject> getButtons() {
        return buttons;
    }

    public static class Builder {
        private final ContentObject content;
        private final List<ButtonObject> buttons = new ArrayList<>();

        Builder(ContentObject content) {
            this.content = content;
        }

        public Builder addButton(ButtonObject button) {
            buttons.add(button);
            return this;
        }

        public FeedTemplate build() {
            return new FeedTemplate(this);
        }
    }
}
