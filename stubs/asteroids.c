/*
 * Stand-in for the native Asteroids game and its renderer, which are not in this repo:
 * the three JNI functions of AsteroidsLib, each printing one line on stderr. No game logic.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_sytalin_asteroids_AsteroidsLib_init(JNIEnv *env, jclass cls, jint width, jint height)
{
    fprintf(stderr, "asteroids: init %dx%d\n", width, height);
}

JNIEXPORT void JNICALL Java_com_sytalin_asteroids_AsteroidsLib_step(JNIEnv *env, jclass cls)
{
    fprintf(stderr, "asteroids: step\n");
}

JNIEXPORT void JNICALL Java_com_sytalin_asteroids_AsteroidsLib_controllerEvent(JNIEnv *env, jclass cls, jint event_type,
        jint deviceId, jint inputId, jchar c, jfloat x, jfloat y)
{
    fprintf(stderr, "asteroids: controllerEvent type=%d device=%d input=%d c=%d x=%.2f y=%.2f\n",
            event_type, deviceId, inputId, c, x, y);
}
