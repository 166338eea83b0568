/* Stand-in for the native attestation engine (minesweeper) behind com.squareup.ms.Ms: one device whose frames to the server carry a fresh nonce. */

#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <time.h>

#define FRAME_MAGIC "MSF1"
#define NONCE_SIZE 16

static unsigned char nonce[NONCE_SIZE];
static unsigned long frames_sent = 0;

/* A new nonce for each frame: from /dev/urandom, or the clock when it can't be read. */
static void new_nonce(void) {
  FILE *f = fopen("/dev/urandom", "rb");
  size_t n = f ? fread(nonce, 1, NONCE_SIZE, f) : 0;
  if (f) fclose(f);
  if (n != NONCE_SIZE) {
    unsigned long seed = (unsigned long) time(NULL) ^ (frames_sent * 2654435761UL);
    for (int i = 0; i < NONCE_SIZE; i++) {
      seed = seed * 6364136223846793005UL + 1442695040888963407UL;
      nonce[i] = (unsigned char) (seed >> 56);
    }
  }
}

JNIEXPORT jboolean JNICALL Java_com_squareup_ms_Ms_00024MsNativeMethodDelegate_initialize(JNIEnv *env, jobject self) {
  return JNI_TRUE;
}

/* The frame asking for a ticket: the magic, the frame count (big-endian, 4 bytes) and the nonce. */
JNIEXPORT jbyteArray JNICALL Java_com_squareup_ms_Ms_00024MsNativeMethodDelegate_frameForServer(JNIEnv *env, jobject self) {
  unsigned char frame[4 + 4 + NONCE_SIZE];
  frames_sent++;
  new_nonce();
  memcpy(frame, FRAME_MAGIC, 4);
  for (int i = 0; i < 4; i++) frame[4 + i] = (unsigned char) (frames_sent >> (8 * (3 - i)));
  memcpy(frame + 8, nonce, NONCE_SIZE);
  jbyteArray out = (*env)->NewByteArray(env, sizeof frame);
  (*env)->SetByteArrayRegion(env, out, 0, sizeof frame, (const jbyte *) frame);
  return out;
}

/* The server's answer ends the exchange: there is no frame to send back. */
JNIEXPORT jbyteArray JNICALL Java_com_squareup_ms_Ms_00024MsNativeMethodDelegate_processServerFrame(JNIEnv *env, jobject self, jbyteArray frame) {
  return NULL;
}
