package app.quiet.feature.profile.ui.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import io.fenlenix.colorme.R;

import avatars.ProfileAvatarCompanion;

/**
 * Each avatar holds one drawable resource, fixed when the constant is created.
 */
public enum ProfileAvatar {
    SUNSET(R.drawable.img_avatar_sunset),
    AURORA(R.drawable.img_avatar_aurora),
    FOREST(R.drawable.img_avatar_forest),
    ETHEREAL(R.drawable.img_avatar_ethereal),
    DUSK(R.drawable.img_avatar_dusk),
    EMBER(R.drawable.img_avatar_ember);

    public static final EnumEntries<ProfileAvatar> entries = EnumEntriesKt.enumEntries(values());
    public static final ProfileAvatarCompanion Companion = new ProfileAvatarCompanion();
    public final int drawableResId;

    private ProfileAvatar(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public final int getDrawableResId() {
        return this.drawableResId;
    }

    public final String toUrl() {
        return "avatar://" + name();
    }

    public static EnumEntries<ProfileAvatar> getEntries() {
        return entries;
    }
}
