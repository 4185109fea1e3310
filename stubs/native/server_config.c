/*
 * Stand-in for the app's native server_config library, built for the host JVM.
 * It decodes nothing: each getter of com.ui.ATMApplication returns a system property
 * (server_config.<name>), by default the backend stand-in's origin on this machine
 * (server_config.origin, default http://127.0.0.1:8089) followed by that getter's path.
 */
#include <jni.h>

static jstring call(JNIEnv *env, jobject target, const char *name, const char *sig, jstring a, jstring b) {
    jclass type = (*env)->GetObjectClass(env, target);
    jmethodID method = (*env)->GetMethodID(env, type, name, sig);
    return (jstring) (b ? (*env)->CallObjectMethod(env, target, method, a, b)
                        : (*env)->CallObjectMethod(env, target, method, a));
}

static jstring property(JNIEnv *env, const char *key, const char *path) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring origin = (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, "server_config.origin"), (*env)->NewStringUTF(env, "http://127.0.0.1:8089"));
    jstring fallback = call(env, origin, "concat", "(Ljava/lang/String;)Ljava/lang/String;",
            (*env)->NewStringUTF(env, path), NULL);
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, key), fallback);
}

#define GETTER(name, key, path) \
    JNIEXPORT jstring JNICALL Java_com_ui_ATMApplication_##name(JNIEnv *env, jobject self) { \
        return property(env, key, path); }

/* The service name carries the origin; FileUtils.baseUrl = service name + base url. */
GETTER(getServiceName, "server_config.service_name", "")
/* The base url is the path alone (server_config.base_url, default /api/), so the origin comes once. */
JNIEXPORT jstring JNICALL Java_com_ui_ATMApplication_getBaseUrl(JNIEnv *env, jobject self) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, "server_config.base_url"), (*env)->NewStringUTF(env, "/api/"));
}
GETTER(getBucketName, "server_config.bucket_name", "/files/")
GETTER(getImageBucketName, "server_config.image_bucket_name", "/files/")
GETTER(getVideoBucketName, "server_config.video_bucket_name", "/files/")
GETTER(getAdvBaseUrl, "server_config.adv_base_url", "/api/")
GETTER(getTutorialVideoUrl, "server_config.tutorial_video_url", "/files/tutorial.mp4")
GETTER(getFontBucketName, "server_config.font_bucket_name", "/files/fonts/")
