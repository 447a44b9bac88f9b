/* Stand-in for libmediawincms (not served by any registry): the intercom client table behind CMSElreriaKit's call natives, no real audio. */
#include <jni.h>
#include <pthread.h>
#include <string.h>

#define MAX_CLIENTS 32
#define CALL_IDLE 0
#define CALL_RINGING 1
#define CALL_TALKING 2

/* One intercom client a device: the app adds it once the P2P tunnel maps the talk port. */
struct client {
    int used;
    char devId[128];
    int port;
    int call;
    jobject listener; /* global ref to the ElreriaWechatListener */
};

static struct client clients[MAX_CLIENTS];
static int service_running;
static int service_port;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void copy_jstring(JNIEnv *env, jstring s, char *out, size_t size)
{
    out[0] = 0;
    if (s == NULL)
        return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    strncpy(out, c, size - 1);
    out[size - 1] = 0;
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static struct client *find_client(const char *devId)
{
    for (int i = 0; i < MAX_CLIENTS; i++)
        if (clients[i].used && strcmp(clients[i].devId, devId) == 0)
            return &clients[i];
    return NULL;
}

static int client_count(void)
{
    int n = 0;
    for (int i = 0; i < MAX_CLIENTS; i++)
        if (clients[i].used)
            n++;
    return n;
}

static void drop_client(JNIEnv *env, struct client *c)
{
    if (c->listener != NULL)
        (*env)->DeleteGlobalRef(env, c->listener);
    memset(c, 0, sizeof(*c));
}

/* Calls listener.<method>(String devId) on the current thread; the listener is a local ref. */
static void report(JNIEnv *env, jobject listener, const char *method, const char *devId)
{
    jclass cls = (*env)->GetObjectClass(env, listener);
    jmethodID mid = (*env)->GetMethodID(env, cls, method, "(Ljava/lang/String;)V");
    if (mid != NULL) {
        jstring id = (*env)->NewStringUTF(env, devId);
        (*env)->CallVoidMethod(env, listener, mid, id);
        (*env)->DeleteLocalRef(env, id);
    }
    (*env)->DeleteLocalRef(env, cls);
}

/* Ends the call with devId; reports onCallUpStop when a call was on. */
static void end_call(JNIEnv *env, jstring jdevId)
{
    char devId[128];
    jobject listener = NULL;
    copy_jstring(env, jdevId, devId, sizeof(devId));
    pthread_mutex_lock(&lock);
    struct client *c = find_client(devId);
    if (c != NULL && c->call != CALL_IDLE) {
        c->call = CALL_IDLE;
        listener = (*env)->NewLocalRef(env, c->listener);
    }
    pthread_mutex_unlock(&lock);
    if (listener != NULL) {
        report(env, listener, "onCallUpStop", devId);
        (*env)->DeleteLocalRef(env, listener);
    }
}

JNIEXPORT void JNICALL
Java_com_telderia_cms_manager_CMSElreriaKit__1startWechatService(JNIEnv *env, jobject thiz, jint port)
{
    pthread_mutex_lock(&lock);
    service_running = 1;
    service_port = port;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_telderia_cms_manager_CMSElreriaKit__1stopWechatService(JNIEnv *env, jobject thiz)
{
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_CLIENTS; i++)
        if (clients[i].used)
            drop_client(env, &clients[i]);
    service_running = 0;
    pthread_mutex_unlock(&lock);
}

/* The app passes (talk port, userId, userName, devId, aacRoot, isWifi, listener); returns the client count. */
JNIEXPORT jint JNICALL
Java_com_telderia_cms_manager_CMSElreriaKit__1addCurrentClient(JNIEnv *env, jobject thiz, jint port,
        jstring userId, jstring userName, jstring devId, jstring aacRoot, jboolean isWifi, jobject listener)
{
    char id[128];
    copy_jstring(env, devId, id, sizeof(id));
    pthread_mutex_lock(&lock);
    struct client *c = find_client(id);
    if (c != NULL) {
        drop_client(env, c);
    } else {
        for (int i = 0; i < MAX_CLIENTS && c == NULL; i++)
            if (!clients[i].used)
                c = &clients[i];
    }
    if (c != NULL) {
        c->used = 1;
        strcpy(c->devId, id);
        c->port = port;
        c->call = CALL_IDLE;
        c->listener = listener != NULL ? (*env)->NewGlobalRef(env, listener) : NULL;
    }
    int n = client_count();
    pthread_mutex_unlock(&lock);
    return n;
}

JNIEXPORT jint JNICALL
Java_com_telderia_cms_manager_CMSElreriaKit__1removeCurrentClient(JNIEnv *env, jobject thiz, jstring devId)
{
    char id[128];
    copy_jstring(env, devId, id, sizeof(id));
    pthread_mutex_lock(&lock);
    struct client *c = find_client(id);
    if (c != NULL)
        drop_client(env, c);
    int n = client_count();
    pthread_mutex_unlock(&lock);
    return n;
}

JNIEXPORT void JNICALL
Java_com_telderia_cms_manager_CMSElreriaKit__1acceptCallUp(JNIEnv *env, jobject thiz, jstring account, jstring devId)
{
    char id[128];
    copy_jstring(env, devId, id, sizeof(id));
    pthread_mutex_lock(&lock);
    struct client *c = find_client(id);
    if (c != NULL)
        c->call = CALL_TALKING;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_telderia_cms_manager_CMSElreriaKit__1rejectCallUp(JNIEnv *env, jobject thiz, jstring account, jstring devId)
{
    end_call(env, devId);
}

JNIEXPORT void JNICALL
Java_com_telderia_cms_manager_CMSElreriaKit__1stopCallUp(JNIEnv *env, jobject thiz, jstring account, jstring devId)
{
    end_call(env, devId);
}

/*
 * standin.cms.Intercom.callUp: the stand-in device devId calls the app. Reports onCallUpStart to
 * the listener that _addCurrentClient stored for devId. Returns 0, or -1 when no client has that
 * device id.
 */
JNIEXPORT jint JNICALL
Java_standin_cms_Intercom_callUp(JNIEnv *env, jclass cls, jstring jdevId)
{
    char devId[128];
    jobject listener = NULL;
    copy_jstring(env, jdevId, devId, sizeof(devId));
    pthread_mutex_lock(&lock);
    struct client *c = find_client(devId);
    if (c != NULL && c->listener != NULL) {
        c->call = CALL_RINGING;
        listener = (*env)->NewLocalRef(env, c->listener);
    }
    pthread_mutex_unlock(&lock);
    if (listener != NULL) {
        report(env, listener, "onCallUpStart", devId);
        (*env)->DeleteLocalRef(env, listener);
    }
    return listener != NULL ? 0 : -1;
}
