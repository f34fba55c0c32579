/*
 * Stand-in for the native library libkksdk (StreamHelper2 / StreamHelper).
 * A small reversible byte transform that is not the identity:
 * enc: out[i] = in[i] + (0x5A + 7 * i); dec subtracts.
 */
#include <jni.h>

static jbyteArray transform(JNIEnv *env, jbyteArray in, int sign) {
    if (in == NULL) {
        return NULL;
    }
    jsize len = (*env)->GetArrayLength(env, in);
    jbyteArray out = (*env)->NewByteArray(env, len);
    jbyte *src = (*env)->GetByteArrayElements(env, in, NULL);
    jbyte *dst = (*env)->GetByteArrayElements(env, out, NULL);
    for (jsize i = 0; i < len; i++) {
        int k = (0x5A + 7 * i) & 0xFF;
        dst[i] = (jbyte) (((unsigned char) src[i] + sign * k) & 0xFF);
    }
    (*env)->ReleaseByteArrayElements(env, in, src, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, out, dst, 0);
    return out;
}

#define PAIR(cls, e, d) \
    JNIEXPORT jbyteArray JNICALL Java_com_hzy_tvmao_model_legacy_api_##cls##_##e(JNIEnv *env, jclass c, jbyteArray in) \
    { return transform(env, in, 1); } \
    JNIEXPORT jbyteArray JNICALL Java_com_hzy_tvmao_model_legacy_api_##cls##_##d(JNIEnv *env, jclass c, jbyteArray in) \
    { return transform(env, in, -1); }

PAIR(StreamHelper2, enc, dec)
PAIR(StreamHelper, enc, dec)
PAIR(StreamHelper, enc1, dec1)
PAIR(StreamHelper, enc2, dec2)

JNIEXPORT jboolean JNICALL Java_com_hzy_tvmao_model_legacy_api_StreamHelper2_init(JNIEnv *env, jclass c, jobject ctx, jstring s) {
    return JNI_TRUE;
}
