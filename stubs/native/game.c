/*
 * Stand-in for the game's native engine library libgame.so (cocos2d-x and the game's C++ code),
 * which DaltaTecMainActivity loads with System.loadLibrary("game").
 *
 * It implements the five natives of org.cocos2dx.lib.PlatformHelper, through which the Java side
 * tells the engine of login, logout, a needed relogin and the channel ("ditch") names. Where the
 * engine would act on them, this reports each call with its arguments through android.util.Log.i,
 * tag "game", as one line "name(arg, arg, ...)": a null string shows as null, the login's String[]
 * as [a, b, ...] (java.util.Arrays.toString). Nothing is written to stdout: that would corrupt
 * surefire's channel with the test JVM.
 */
#include <jni.h>

/* a new java.lang.StringBuilder holding "name(" */
static jobject begin(JNIEnv *env, const char *name)
{
    jclass cls = (*env)->FindClass(env, "java/lang/StringBuilder");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V");
    jobject sb = (*env)->NewObject(env, cls, init, (*env)->NewStringUTF(env, name));
    jmethodID append = (*env)->GetMethodID(env, cls, "append", "(C)Ljava/lang/StringBuilder;");
    (*env)->CallObjectMethod(env, sb, append, (jchar) '(');
    return sb;
}

/* appends ", " unless it is the first argument, then the string (StringBuilder shows null as "null") */
static void arg(JNIEnv *env, jobject sb, int first, jstring value)
{
    jclass cls = (*env)->GetObjectClass(env, sb);
    jmethodID append = (*env)->GetMethodID(env, cls, "append", "(Ljava/lang/String;)Ljava/lang/StringBuilder;");
    if (!first) {
        (*env)->CallObjectMethod(env, sb, append, (*env)->NewStringUTF(env, ", "));
    }
    (*env)->CallObjectMethod(env, sb, append, value);
}

/* closes the argument list and logs the line with Log.i("game", line) */
static void report(JNIEnv *env, jobject sb)
{
    jclass cls = (*env)->GetObjectClass(env, sb);
    jmethodID append = (*env)->GetMethodID(env, cls, "append", "(C)Ljava/lang/StringBuilder;");
    (*env)->CallObjectMethod(env, sb, append, (jchar) ')');
    jmethodID toString = (*env)->GetMethodID(env, cls, "toString", "()Ljava/lang/String;");
    jobject line = (*env)->CallObjectMethod(env, sb, toString);

    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), line);
}

/* the engine takes the login result: code, channel, user name, session and the extra key/value pairs */
JNIEXPORT void JNICALL Java_org_cocos2dx_lib_PlatformHelper_nativeLoginCallback(JNIEnv *env, jclass clazz,
        jint result_code, jstring channel, jstring username, jstring sessionId, jobjectArray params)
{
    jobject sb = begin(env, "nativeLoginCallback");
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf", "(I)Ljava/lang/String;");
    arg(env, sb, 1, (jstring) (*env)->CallStaticObjectMethod(env, string, valueOf, result_code));
    arg(env, sb, 0, channel);
    arg(env, sb, 0, username);
    arg(env, sb, 0, sessionId);
    jclass arrays = (*env)->FindClass(env, "java/util/Arrays");
    jmethodID toString = (*env)->GetStaticMethodID(env, arrays, "toString", "([Ljava/lang/Object;)Ljava/lang/String;");
    arg(env, sb, 0, (jstring) (*env)->CallStaticObjectMethod(env, arrays, toString, params));
    report(env, sb);
}

/* the engine takes the account as logged out */
JNIEXPORT void JNICALL Java_org_cocos2dx_lib_PlatformHelper_nativeLogoutCallback(JNIEnv *env, jclass clazz)
{
    report(env, begin(env, "nativeLogoutCallback"));
}

/* the engine goes back to its login screen */
JNIEXPORT void JNICALL Java_org_cocos2dx_lib_PlatformHelper_nativeRelogin(JNIEnv *env, jclass clazz)
{
    report(env, begin(env, "nativeRelogin"));
}

/* the engine keeps the channel's name */
JNIEXPORT void JNICALL Java_org_cocos2dx_lib_PlatformHelper_nativeSetDitchName(JNIEnv *env, jclass clazz, jstring ditchName)
{
    jobject sb = begin(env, "nativeSetDitchName");
    arg(env, sb, 1, ditchName);
    report(env, sb);
}

/* the engine keeps the root channel's name */
JNIEXPORT void JNICALL Java_org_cocos2dx_lib_PlatformHelper_nativeSetRootDitchName(JNIEnv *env, jclass clazz, jstring ditchName)
{
    jobject sb = begin(env, "nativeSetRootDitchName");
    arg(env, sb, 1, ditchName);
    report(env, sb);
}
