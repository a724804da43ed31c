/*
 * Static helpers that wrap the Notification.MessagingStyle constructor and two of its setters.
 * Each helper returns the style it worked on.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyleCompat {
    public static Notification.MessagingStyle createMessagingStyle(CharSequence text) {
        return new Notification.MessagingStyle(text);
    }

    /**
     * addMessage returns the same style object, so calls can be chained.
     */
    public static Notification.MessagingStyle addMessage(Notification.MessagingStyle style , Notification.MessagingStyle.Message message){
        return style.addMessage(message);
    }

    public static Notification.MessagingStyle setConversationTitle( Notification.MessagingStyle style , CharSequence title){
       return style.setConversationTitle(title);

    }

}
