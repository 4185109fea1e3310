/*
 * One listener object serving two Firebase Messaging callbacks: it forwards new tokens and task
 * successes to static methods on FirebaseMessaging, passing the instance it was built with.
 * callbackType picks the success handler: 1 routes a Void result to FirebaseMessaging.a, and any
 * other value treats the result as a CloudMessage for FirebaseMessaging.j. onNewToken ignores
 * callbackType.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingCallback implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener {
    public final int callbackType;
    public final FirebaseMessaging messaging;

    public MessagingCallback(FirebaseMessaging firebaseMessaging, int callbackType) {
        this.callbackType = callbackType;
        this.messaging = firebaseMessaging;
    }

    @Override // com.google.firebase.iid.internal.FirebaseInstanceIdInternal.NewTokenListener
    public void onNewToken(String token) {
        FirebaseMessaging.d(this.messaging, token);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        switch (this.callbackType) {
            case 1:
                FirebaseMessaging.a(this.messaging, (Void) result);
                return;
            default:
                // A non-1 type given a result that is not a CloudMessage fails this cast.
                FirebaseMessaging.j(this.messaging, (CloudMessage) result);
                return;
        }
    }
}
