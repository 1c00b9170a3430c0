// Working replacement for rorbin's BadgeView: a badge bound to a view, and how it looks.
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeGravity(int gravity);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);
}
