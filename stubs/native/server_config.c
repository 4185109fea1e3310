/*
 * Stand-in for the app's native server_config library, built for the host JVM.
 * It decodes nothing: each getter of com.ui.ATMApplication returns a system property
 * (set by the start command and the tests) that points at the backend stand-in on this machine.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *key, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, fallback));
}

#define GETTER(name, key, fallback) \
    JNIEXPORT jstring JNICALL Java_com_ui_ATMApplication_##name(JNIEnv *env, jobject self) { \
        return property(env, key, fallback); }

GETTER(getServiceName, "server_config.service_name", "http://127.0.0.1:8089")
GETTER(getBaseUrl, "server_config.base_url", "/api/")
GETTER(getBucketName, "server_config.bucket_name", "http://127.0.0.1:8089/files/")
GETTER(getImageBucketName, "server_config.image_bucket_name", "http://127.0.0.1:8089/files/")
GETTER(getVideoBucketName, "server_config.video_bucket_name", "http://127.0.0.1:8089/files/")
GETTER(getAdvBaseUrl, "server_config.adv_base_url", "http://127.0.0.1:8089/api/")
GETTER(getTutorialVideoUrl, "server_config.tutorial_video_url", "http://127.0.0.1:8089/files/tutorial.mp4")
GETTER(getFontBucketName, "server_config.font_bucket_name", "http://127.0.0.1:8089/files/fonts/")
