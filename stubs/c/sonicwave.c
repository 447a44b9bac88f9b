/* Stand-in for libsonicwave (not served by any registry): encodes the payload as a 16 kHz mono PCM16 FSK sound wave for ElreRiaSonicNative; the stand-in device hears it (standin.roobo.RooboCloud.deviceHeardWifi). */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/*
 * Wave layout: 100 ms of a 1000 Hz marker, then every payload byte (UTF-8), most significant bit
 * first, 10 ms a bit: 2000 Hz for 0, 4000 Hz for 1; then 100 ms of the marker again.
 * All tones come from one 16-entry sine table (16000 / 16 = 1000 Hz a step).
 */
#define SAMPLE_RATE 16000
#define MARKER_SAMPLES (SAMPLE_RATE / 10)
#define BIT_SAMPLES (SAMPLE_RATE / 100)

static const short SINE[16] = {
    0, 6123, 11314, 14782, 16000, 14782, 11314, 6123,
    0, -6123, -11314, -14782, -16000, -14782, -11314, -6123
};

static int initialised;

/* Writes n samples of the tone with the given table step (1, 2 or 4 kHz); returns the new offset. */
static size_t tone(unsigned char *out, size_t off, int n, int step, int *phase)
{
    for (int i = 0; i < n; i++) {
        short s = SINE[*phase];
        out[off++] = (unsigned char) (s & 0xff); /* little-endian PCM16 */
        out[off++] = (unsigned char) ((s >> 8) & 0xff);
        *phase = (*phase + step) & 15;
    }
    return off;
}

JNIEXPORT void JNICALL
Java_com_elreria_sonic_ElreRiaSonicNative_sonicInit(JNIEnv *env, jclass cls)
{
    initialised = 1;
}

JNIEXPORT void JNICALL
Java_com_elreria_sonic_ElreRiaSonicNative_sonicDestroy(JNIEnv *env, jclass cls)
{
    initialised = 0;
}

/*
 * The stand-in device hears the wave it was sent: hands the payload to
 * standin.roobo.RooboCloud.deviceHeardWifi(String), when that class is there.
 */
static void heard(JNIEnv *env, jstring data)
{
    if ((*env)->ExceptionCheck(env))
        return;
    jclass cloud = (*env)->FindClass(env, "standin/roobo/RooboCloud");
    if (cloud == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    jmethodID mid = (*env)->GetStaticMethodID(env, cloud, "deviceHeardWifi", "(Ljava/lang/String;)V");
    if (mid == NULL)
        (*env)->ExceptionClear(env);
    else
        (*env)->CallStaticVoidMethod(env, cloud, mid, data);
    (*env)->DeleteLocalRef(env, cloud);
}

/* Builds the wave for data and hands it once to sonicWave.onDataCallBack(byte[], int) on this thread. */
JNIEXPORT void JNICALL
Java_com_elreria_sonic_ElreRiaSonicNative_sonicGetData(JNIEnv *env, jclass cls, jstring data, jint len, jobject sonicWave)
{
    if (data == NULL || sonicWave == NULL)
        return;
    const char *text = (*env)->GetStringUTFChars(env, data, NULL);
    size_t nbytes = strlen(text);
    size_t samples = 2 * MARKER_SAMPLES + nbytes * 8 * BIT_SAMPLES;
    size_t size = samples * 2;
    unsigned char *pcm = malloc(size);
    if (pcm == NULL) {
        (*env)->ReleaseStringUTFChars(env, data, text);
        return;
    }

    int phase = 0;
    size_t off = tone(pcm, 0, MARKER_SAMPLES, 1, &phase);
    for (size_t i = 0; i < nbytes; i++) {
        unsigned char b = (unsigned char) text[i];
        for (int bit = 7; bit >= 0; bit--)
            off = tone(pcm, off, BIT_SAMPLES, ((b >> bit) & 1) ? 4 : 2, &phase);
    }
    off = tone(pcm, off, MARKER_SAMPLES, 1, &phase);
    (*env)->ReleaseStringUTFChars(env, data, text);

    jbyteArray arr = (*env)->NewByteArray(env, (jsize) off);
    if (arr != NULL) {
        (*env)->SetByteArrayRegion(env, arr, 0, (jsize) off, (const jbyte *) pcm);
        jclass cbcls = (*env)->GetObjectClass(env, sonicWave);
        jmethodID mid = (*env)->GetMethodID(env, cbcls, "onDataCallBack", "([BI)Z");
        if (mid != NULL)
            (*env)->CallBooleanMethod(env, sonicWave, mid, arr, (jint) off);
        (*env)->DeleteLocalRef(env, cbcls);
        (*env)->DeleteLocalRef(env, arr);
    }
    free(pcm);
    heard(env, data);
}
