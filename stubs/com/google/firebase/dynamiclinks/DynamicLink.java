/*
 * Stands in for Firebase Dynamic Links' DynamicLink and its builders
 * (com.google.firebase:firebase-dynamic-links, not served here). With no link service to shorten
 * it, the "short" link is the long link the parameters describe, under the domain prefix.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix = "";
        private AndroidParameters androidParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            this.socialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        /**
         * The suffix argument is ignored here; Firebase uses it to choose a short or an
         * unguessable path.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            Uri.Builder builder = Uri.parse(domainUriPrefix).buildUpon();
            if (link != null) builder.appendQueryParameter("link", link.toString());
            if (androidParameters != null) builder.appendQueryParameter("apn", androidParameters.packageName);
            if (socialMetaTagParameters != null) {
                if (socialMetaTagParameters.title != null) builder.appendQueryParameter("st", socialMetaTagParameters.title);
                if (socialMetaTagParameters.description != null) builder.appendQueryParameter("sd", socialMetaTagParameters.description);
                if (socialMetaTagParameters.imageUrl != null) builder.appendQueryParameter("si", socialMetaTagParameters.imageUrl.toString());
            }
            Uri shortLink = builder.build();
            // The task is complete on return and never fails, while Firebase asks its link service
            // and may fail.
            return Tasks.forResult(() -> shortLink);
        }
    }
}
