/* Stand-in for the game's native library (libgame.so), whose play is not rebuilt here.
   It does the game's part of a purchase's end: it shows the player the outcome as a tip. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_soldator_pay_PayManager_notifyPayOver(JNIEnv *env, jclass payManager, jint result, jint type)
{
	char tip[64];
	snprintf(tip, sizeof tip, "pay over: result %d, type %d", (int) result, (int) type);
	jmethodID showTip = (*env)->GetStaticMethodID(env, payManager, "showTip", "(Ljava/lang/String;)V");
	(*env)->CallStaticVoidMethod(env, payManager, showTip, (*env)->NewStringUTF(env, tip));
}
