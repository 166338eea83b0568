/* Stand-in for the native card reader library (LCR): one simulated reader that is ready at once and takes a chip card payment through the Java callbacks. */

#include <jni.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Result codes shared by every feature (the Cr*Result enums): SUCCESS, then the failures in order. */
enum { RESULT_SUCCESS = 0, RESULT_INVALID_PARAMETER = 1, RESULT_NOT_INITIALIZED = 2, RESULT_CALL_UNEXPECTED = 7 };

/* Values of the Java enums the callbacks carry. */
enum { COMMS_VERSION_OK = 0 };
enum { READER_TYPE_R4 = 3, READER_TYPE_R6 = 4, READER_TYPE_R12 = 5, READER_TYPE_T2 = 9, READER_TYPE_ECR = 13 };
enum { CARD_ACTION_NONE = 0 };
enum { STD_MSG_NONE = 0, STD_MSG_APPROVED = 3, STD_MSG_DECLINED = 7 };
enum { PAYMENT_TERMINATED = 0, PAYMENT_ICC_APPROVE = 1, PAYMENT_ICC_DECLINE = 3 };
enum { TAMPER_STATUS_NORMAL = 0 };
enum { BATTERY_DISCHARGING = 0 };
enum { SECURESESSION_MSG_SESSION_INIT = 0 };

#define PROTOCOL_TRANSPORT 1
#define PROTOCOL_APP 2
#define PROTOCOL_EP 3

/* The simulated card: a Visa (brand code 1) chip card. */
#define CARD_BRAND 1
#define CARD_LAST4 "1111"
#define CARD_NAME "CARDHOLDER/SIMULATED"
#define CARD_CVM_NONE 0x1f
static const unsigned char CARD_AID[] = {0xA0, 0x00, 0x00, 0x00, 0x03, 0x10, 0x10};
/* The card's number (tag 5A, BCD) and expiry (tag 5F24, YYMMDD), ending in CARD_LAST4. */
static const unsigned char CARD_PAN[] = {0x41, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11};
static const unsigned char CARD_EXPIRY[] = {0x49, 0x12, 0x31};
#define CARD_APP_LABEL "VISA CREDIT"

/* ---- the timer the library gets from the POS (TimerApiV2) ---- */

typedef struct {
  jobject api; /* global ref to the Java TimerApi */
} timer_t_;

typedef void (*event_fn)(JNIEnv *env, void *context);

/* A link the reader is reached through: a reader in the headset jack is an R6, one on BLE an R12. */
typedef struct {
  int reader_type;
} backend_t_;

/* ---- objects handed to Java as handles ---- */

typedef struct {
  jobject callback;  /* global ref to the Java feature that receives the reader's events */
  timer_t_ *timer;
  int reader_type;
  int plugged;
  int serial;
} cardreader_t_;

typedef struct {
  jobject callback;
  cardreader_t_ *reader;
  int alive;   /* cleared by free; memory goes once no event still points at it */
  int pending; /* events scheduled and not yet run */
} feature_t_;

enum { PAYMENT_IDLE, PAYMENT_WAITING_FOR_CARD, PAYMENT_WAITING_FOR_AUTH, PAYMENT_WAITING_FOR_ARPC };

typedef struct {
  feature_t_ base;
  int currency_code;
  int mcc;
  int state;
  int card_present;
  jlong amount;
  int transaction_type;
  int date[3]; /* year % 100, month, day */
  unsigned atc; /* application transaction counter of the card */
  jobject looper; /* global ref to the Looper of the thread that set the feature up, or NULL */
} payment_t_;

typedef struct {
  feature_t_ *feature;
  event_fn fn;
  int arg;
} event_t_;

static int serial_counter = 0;

static feature_t_ *feature_new(size_t size, JNIEnv *env, cardreader_t_ *reader, jobject callback) {
  feature_t_ *f = calloc(1, size);
  f->callback = callback ? (*env)->NewGlobalRef(env, callback) : NULL;
  f->reader = reader;
  f->alive = 1;
  return f;
}

static jint feature_free(JNIEnv *env, jlong ptr) {
  feature_t_ *f = (feature_t_ *) (intptr_t) ptr;
  if (!f) return RESULT_NOT_INITIALIZED;
  if (!f->alive) return RESULT_SUCCESS;
  f->alive = 0;
  if (f->callback) (*env)->DeleteGlobalRef(env, f->callback);
  f->callback = NULL;
  if (f->pending == 0) free(f);
  return RESULT_SUCCESS;
}

static jint feature_check(jlong ptr) {
  feature_t_ *f = (feature_t_ *) (intptr_t) ptr;
  return (f && f->alive) ? RESULT_SUCCESS : RESULT_NOT_INITIALIZED;
}

/* Calls a void method of the feature's Java callback by name and JNI signature. */
static void call_back(JNIEnv *env, jobject target, const char *name, const char *sig, ...) {
  if (!target || (*env)->ExceptionCheck(env)) return;
  jclass cls = (*env)->GetObjectClass(env, target);
  jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
  (*env)->DeleteLocalRef(env, cls);
  if (!m) return; /* NoSuchMethodError stays pending for the Java caller */
  va_list args;
  va_start(args, sig);
  (*env)->CallVoidMethodV(env, target, m, args);
  va_end(args);
}

/* Runs when the POS timer fires; see on_timer_expired. */
static void run_event(JNIEnv *env, void *context) {
  event_t_ *e = context;
  feature_t_ *f = e->feature;
  f->pending--;
  if (f->alive) e->fn(env, e);
  else if (f->pending == 0) free(f);
  free(e);
}

/*
 * What the reader sends arrives later, as on a real link: the event is queued on the POS's timer
 * (startTimer with no delay) and runs when the timer calls on_timer_expired on the LCR thread.
 * Without a timer it runs at once.
 */
static void schedule(JNIEnv *env, feature_t_ *f, event_fn fn, int arg) {
  if ((*env)->ExceptionCheck(env)) return; /* a callback threw: the exception goes to Java, the reader stops here */
  event_t_ *e = calloc(1, sizeof(event_t_));
  e->feature = f;
  e->fn = fn;
  e->arg = arg;
  f->pending++;
  timer_t_ *timer = f->reader ? f->reader->timer : NULL;
  if (!timer) {
    run_event(env, e);
    return;
  }
  jclass cls = (*env)->GetObjectClass(env, timer->api);
  jmethodID start = (*env)->GetMethodID(env, cls, "startTimer", "(IJJ)J");
  (*env)->DeleteLocalRef(env, cls);
  if (start) (*env)->CallLongMethod(env, timer->api, start, (jint) 0, (jlong) (intptr_t) run_event, (jlong) (intptr_t) e);
}

static jbyteArray bytes(JNIEnv *env, const unsigned char *data, int length) {
  jbyteArray array = (*env)->NewByteArray(env, length);
  if (length > 0) (*env)->SetByteArrayRegion(env, array, 0, length, (const jbyte *) data);
  return array;
}

/* ======== timer ======== */

#define TIMER(n) Java_com_squareup_cardreader_lcr_TimerNativeJNI_##n

JNIEXPORT jlong JNICALL TIMER(initialize_1timer_1api)(JNIEnv *env, jclass c, jobject api) {
  timer_t_ *t = calloc(1, sizeof(timer_t_));
  t->api = (*env)->NewGlobalRef(env, api);
  return (jlong) (intptr_t) t;
}

JNIEXPORT void JNICALL TIMER(on_1timer_1expired)(JNIEnv *env, jclass c, jlong method, jlong context, jlong id) {
  ((event_fn) (intptr_t) method)(env, (void *) (intptr_t) context);
}

/* ======== logging ======== */

static int logging_enabled = 0;

JNIEXPORT void JNICALL Java_com_squareup_cardreader_lcr_LogNativeJNI_set_1logging_1enabled(JNIEnv *env, jclass c, jboolean enabled) {
  logging_enabled = enabled;
}

/* ======== card reader ======== */

#define READER(n) Java_com_squareup_cardreader_lcr_CardreaderNativeJNI_##n
#define CONSTANT(name, value) JNIEXPORT jint JNICALL READER(name##_1get)(JNIEnv *env, jclass c) { return value; }

CONSTANT(CRS_1APP_1PROTOCOL_1VERSION, PROTOCOL_APP)
CONSTANT(CRS_1EP_1PROTOCOL_1VERSION, PROTOCOL_EP)
CONSTANT(CRS_1TRANSPORT_1PROTOCOL_1VERSION, PROTOCOL_TRANSPORT)
CONSTANT(CRS_1TRANSPORT_1PAUSE_1TIMEOUT_1IN_1MS, 2000)
CONSTANT(CR_1PAYMENT_1MAX_1ICC_1FAILURES, 3)
CONSTANT(CR_1PAYMENT_1MAGSWIPE_1DUPLICATE_1TIMEOUT_1MS, 4000)
CONSTANT(CR_1PAYMENT_1MAGSWIPE_1MAX_1TIME_1BETWEEN_1M1_1MESSAGES_1MS, 150)
CONSTANT(CR_1PAYMENT_1PIN_1ENTRY_1TIMEOUT_1MS, 60000)
CONSTANT(CR_1PAYMENT_1TIMING_1LABEL_1SIZE, 16)
CONSTANT(CR_1PAYMENT_1MAX_1TIMINGS, 16)
CONSTANT(CR_1PAYMENT_1APP_1ADF_1NAME_1MAX, 16)
CONSTANT(CR_1PAYMENT_1APP_1LABEL_1MAX, 16)
CONSTANT(CR_1PAYMENT_1APP_1PREFNAME_1MAX, 16)
CONSTANT(CR_1PAYMENT_1LAST4_1LENGTH, 4)
CONSTANT(CR_1PAYMENT_1NAME_1MAX_1LENGTH, 26)
CONSTANT(CR_1PAYMENT_1PAN_1IIN_1PREFIX_1LENGTH, 6)
CONSTANT(CR_1PAYMENT_1ACCOUNT_1TYPE_1MAX, 6)
CONSTANT(CR_1CARDHOLDER_1VERIFICATION_1PERFORMED_1FLAG_1CVM_1FALLTHROUGH, 0x40)
CONSTANT(CR_1CARDHOLDER_1VERIFICATION_1PERFORMED_1FLAG_1RFU_1BIT8, 0x80)
CONSTANT(CR_1CARDREADER_1RESULT_1SUCCESS, RESULT_SUCCESS)
CONSTANT(CRS_1TRANSPORT_1PROTOCOL_1VERSION_1STAND, PROTOCOL_TRANSPORT)
CONSTANT(CRS_1TRANSPORT_1SMALL_1FRAME_1THRESHOLD, 20)

static jlong reader_new(JNIEnv *env, jlong timer, jobject callback, int reader_type) {
  cardreader_t_ *r = calloc(1, sizeof(cardreader_t_));
  r->callback = (*env)->NewGlobalRef(env, callback);
  r->timer = (timer_t_ *) (intptr_t) timer;
  r->reader_type = reader_type;
  r->serial = ++serial_counter;
  return (jlong) (intptr_t) r;
}

JNIEXPORT jlong JNICALL READER(cardreader_1initialize)(JNIEnv *env, jclass c, jlong backend, jlong timer, jobject callback) {
  return reader_new(env, timer, callback, backend ? ((backend_t_ *) (intptr_t) backend)->reader_type : READER_TYPE_R12);
}

JNIEXPORT jlong JNICALL READER(cardreader_1initialize_1rpc)(JNIEnv *env, jclass c, jlong timer, jobject callback) {
  return reader_new(env, timer, callback, READER_TYPE_T2);
}

JNIEXPORT jlong JNICALL READER(cardreader_1initialize_1ecr)(JNIEnv *env, jclass c, jlong timer, jobject callback, jint argc, jstring argv, jboolean server) {
  return reader_new(env, timer, callback, READER_TYPE_ECR);
}

JNIEXPORT void JNICALL READER(process_1rpc_1callback)(JNIEnv *env, jclass c) {}

JNIEXPORT void JNICALL READER(process_1ecr_1callback)(JNIEnv *env, jclass c) {}

/* The reader side of a connection goes through its own feature record so that events find it. */
static feature_t_ *reader_feature(JNIEnv *env, cardreader_t_ *r) {
  return feature_new(sizeof(feature_t_), env, r, r->callback);
}

static void reader_ready(JNIEnv *env, void *context) {
  event_t_ *e = context;
  call_back(env, e->feature->callback, "onReaderReady", "(I)V", (jint) e->feature->reader->reader_type);
  feature_free(env, (jlong) (intptr_t) e->feature);
}

static void comms_version(JNIEnv *env, void *context) {
  event_t_ *e = context;
  call_back(env, e->feature->callback, "onCommsVersionAcquired", "(IIII)V",
      (jint) COMMS_VERSION_OK, (jint) PROTOCOL_TRANSPORT, (jint) PROTOCOL_APP, (jint) PROTOCOL_EP);
  schedule(env, e->feature, reader_ready, 0);
}

/* Plugging in starts the reader's handshake: its comms versions, then that it is ready. */
JNIEXPORT jint JNICALL READER(cr_1cardreader_1notify_1reader_1plugged)(JNIEnv *env, jclass c, jlong ptr) {
  cardreader_t_ *r = (cardreader_t_ *) (intptr_t) ptr;
  if (!r) return RESULT_NOT_INITIALIZED;
  if (r->plugged) return RESULT_CALL_UNEXPECTED;
  r->plugged = 1;
  schedule(env, reader_feature(env, r), comms_version, 0);
  return RESULT_SUCCESS;
}

JNIEXPORT jint JNICALL READER(cr_1cardreader_1notify_1reader_1unplugged)(JNIEnv *env, jclass c, jlong ptr) {
  cardreader_t_ *r = (cardreader_t_ *) (intptr_t) ptr;
  if (!r) return RESULT_NOT_INITIALIZED;
  r->plugged = 0;
  return RESULT_SUCCESS;
}

JNIEXPORT jint JNICALL READER(cr_1cardreader_1term)(JNIEnv *env, jclass c, jlong ptr) {
  return ptr ? RESULT_SUCCESS : RESULT_NOT_INITIALIZED;
}

JNIEXPORT jint JNICALL READER(cr_1cardreader_1free)(JNIEnv *env, jclass c, jlong ptr) {
  cardreader_t_ *r = (cardreader_t_ *) (intptr_t) ptr;
  if (!r) return RESULT_NOT_INITIALIZED;
  (*env)->DeleteGlobalRef(env, r->callback);
  r->callback = NULL;
  return RESULT_SUCCESS;
}

/* ======== payment ======== */

#define PAY(n) Java_com_squareup_cardreader_lcr_PaymentFeatureNativeJNI_##n

static payment_t_ *payment(jlong ptr) {
  payment_t_ *p = (payment_t_ *) (intptr_t) ptr;
  return (p && p->base.alive) ? p : NULL;
}

static jobject card_info(JNIEnv *env) {
  jclass app_class = (*env)->FindClass(env, "com/squareup/cardreader/EmvApplication");
  jmethodID app_init = (*env)->GetMethodID(env, app_class, "<init>", "([BLjava/lang/String;)V");
  jobject app = (*env)->NewObject(env, app_class, app_init, bytes(env, CARD_AID, sizeof(CARD_AID)),
      (*env)->NewStringUTF(env, CARD_APP_LABEL));
  jclass info_class = (*env)->FindClass(env, "com/squareup/cardreader/CardInfo");
  jmethodID info_init = (*env)->GetMethodID(env, info_class, "<init>",
      "(ILjava/lang/String;Ljava/lang/String;Lcom/squareup/cardreader/EmvApplication;II)V");
  return (*env)->NewObject(env, info_class, info_init, (jint) CARD_BRAND, (*env)->NewStringUTF(env, CARD_LAST4),
      (*env)->NewStringUTF(env, CARD_NAME), app, (jint) 0, (jint) CARD_CVM_NONE);
}

static jobjectArray no_timings(JNIEnv *env) {
  jclass timing = (*env)->FindClass(env, "com/squareup/cardreader/PaymentTiming");
  return (*env)->NewObjectArray(env, 0, timing, NULL);
}

/* Appends one BER-TLV item with a one-byte length. */
static int tlv(unsigned char *out, int at, unsigned tag, const unsigned char *value, int length) {
  if (tag > 0xFF) out[at++] = (unsigned char) (tag >> 8);
  out[at++] = (unsigned char) tag;
  out[at++] = (unsigned char) length;
  memcpy(out + at, value, length);
  return at + length;
}

static unsigned char bcd(int value) {
  return (unsigned char) (((value / 10) % 10) << 4 | (value % 10));
}

/*
 * The card's cryptogram over the transaction data (tag 9F26): a 64-bit FNV-1a hash, standing in
 * for the card's key, which this simulation does not have.
 */
static void cryptogram(const unsigned char *data, int length, unsigned char out[8]) {
  uint64_t hash = 0xcbf29ce484222325ULL;
  for (int i = 0; i < length; i++) {
    hash ^= data[i];
    hash *= 0x100000001b3ULL;
  }
  for (int i = 0; i < 8; i++) out[i] = (unsigned char) (hash >> (56 - 8 * i));
}

/*
 * The card's answer for a transaction as EMV tags: amount (9F02), currency (5F2A), date (9A),
 * transaction type (9C), counter (9F36), application (4F), card number (5A) and expiry (5F24),
 * cryptogram information (9F27: 0x80
 * asks for online authorization, 0x40 approves, 0x00 declines) and the cryptogram (9F26).
 */
static int transaction_data(payment_t_ *p, unsigned cid, unsigned char *out) {
  unsigned char amount[6], currency[2], date[3], type[1], atc[2], info[1], crypto[8];
  jlong a = p->amount;
  for (int i = 5; i >= 0; i--) {
    amount[i] = bcd((int) (a % 100));
    a /= 100;
  }
  currency[0] = bcd(p->currency_code / 100);
  currency[1] = bcd(p->currency_code % 100);
  for (int i = 0; i < 3; i++) date[i] = bcd(p->date[i]);
  type[0] = (unsigned char) p->transaction_type;
  atc[0] = (unsigned char) (p->atc >> 8);
  atc[1] = (unsigned char) p->atc;
  info[0] = (unsigned char) cid;
  int n = 0;
  n = tlv(out, n, 0x9F02, amount, 6);
  n = tlv(out, n, 0x5F2A, currency, 2);
  n = tlv(out, n, 0x9A, date, 3);
  n = tlv(out, n, 0x9C, type, 1);
  n = tlv(out, n, 0x9F36, atc, 2);
  n = tlv(out, n, 0x4F, CARD_AID, sizeof(CARD_AID));
  n = tlv(out, n, 0x5A, CARD_PAN, sizeof(CARD_PAN));
  n = tlv(out, n, 0x5F24, CARD_EXPIRY, sizeof(CARD_EXPIRY));
  n = tlv(out, n, 0x9F27, info, 1);
  cryptogram(out, n, crypto);
  return tlv(out, n, 0x9F26, crypto, 8);
}

static void payment_auth_request(JNIEnv *env, void *context) {
  payment_t_ *p = (payment_t_ *) ((event_t_ *) context)->feature;
  if (p->state != PAYMENT_WAITING_FOR_AUTH) return;
  unsigned char data[96];
  int n = transaction_data(p, 0x80, data);
  p->state = PAYMENT_WAITING_FOR_ARPC;
  call_back(env, p->base.callback, "onEmvAuthRequest", "([BZLcom/squareup/cardreader/CardInfo;)V",
      bytes(env, data, n), JNI_TRUE, card_info(env));
}

/* The payment reads the card in the reader: the card counts the transaction, whose data go to the server. */
static void payment_read_card(JNIEnv *env, payment_t_ *p) {
  p->atc++;
  p->state = PAYMENT_WAITING_FOR_AUTH;
  schedule(env, &p->base, payment_auth_request, 0);
}

/*
 * The card goes in: dipped by the simulated buyer as a payment asks for one, or by the harness
 * (lcrbuyer.Buyer); a payment started with the card in reads it at once.
 */
static void payment_card_inserted(JNIEnv *env, void *context) {
  payment_t_ *p = (payment_t_ *) ((event_t_ *) context)->feature;
  if (p->card_present || (p->state != PAYMENT_IDLE && p->state != PAYMENT_WAITING_FOR_CARD)) return;
  int paying = p->state == PAYMENT_WAITING_FOR_CARD;
  p->card_present = 1;
  call_back(env, p->base.callback, "onCardPresenceChanged", "(ZZZ)V", JNI_TRUE, paying ? JNI_TRUE : JNI_FALSE, JNI_FALSE);
  if (paying) payment_read_card(env, p);
}

static void payment_card_removed(JNIEnv *env, void *context) {
  payment_t_ *p = (payment_t_ *) ((event_t_ *) context)->feature;
  if (!p->card_present) return;
  p->card_present = 0;
  call_back(env, p->base.callback, "onCardPresenceChanged", "(ZZZ)V", JNI_FALSE, JNI_FALSE, JNI_FALSE);
}

/* arg: the payment result; the card's final cryptogram follows from it. */
static void payment_complete(JNIEnv *env, void *context) {
  event_t_ *e = context;
  payment_t_ *p = (payment_t_ *) e->feature;
  unsigned char data[96];
  int n = 0, std_msg = STD_MSG_NONE;
  if (e->arg == PAYMENT_ICC_APPROVE) {
    n = transaction_data(p, 0x40, data);
    std_msg = STD_MSG_APPROVED;
  } else if (e->arg == PAYMENT_ICC_DECLINE) {
    n = transaction_data(p, 0x00, data);
    std_msg = STD_MSG_DECLINED;
  }
  call_back(env, p->base.callback, "onPaymentComplete",
      "([BIZLcom/squareup/cardreader/CardInfo;I[Lcom/squareup/cardreader/PaymentTiming;I)V",
      bytes(env, data, n), (jint) e->arg, JNI_FALSE, card_info(env), (jint) std_msg, no_timings(env),
      (jint) CARD_ACTION_NONE);
  if (p->card_present) schedule(env, &p->base, payment_card_removed, 0);
}

static void payment_presence(JNIEnv *env, void *context) {
  payment_t_ *p = (payment_t_ *) ((event_t_ *) context)->feature;
  call_back(env, p->base.callback, "onCardPresenceChanged", "(ZZZ)V",
      p->card_present ? JNI_TRUE : JNI_FALSE, JNI_FALSE, JNI_FALSE);
}

static void payment_card_read(JNIEnv *env, void *context) {
  payment_t_ *p = (payment_t_ *) ((event_t_ *) context)->feature;
  call_back(env, p->base.callback, "onCardholderNameReceived", "(Lcom/squareup/cardreader/CardInfo;)V", card_info(env));
}

/* The payment feature of the reader the harness's buyer reaches: the last one set up and not freed. */
static payment_t_ *buyer_reader = NULL;

JNIEXPORT jlong JNICALL PAY(payment_1initialize)(JNIEnv *env, jclass c, jlong reader, jobject callback, jint mcc, jint currency) {
  if (!reader) return 0;
  payment_t_ *p = (payment_t_ *) feature_new(sizeof(payment_t_), env, (cardreader_t_ *) (intptr_t) reader, callback);
  p->mcc = mcc;
  p->currency_code = currency;
  p->state = PAYMENT_IDLE;
  jclass looper = (*env)->FindClass(env, "android/os/Looper");
  if (looper) {
    jmethodID mine = (*env)->GetStaticMethodID(env, looper, "myLooper", "()Landroid/os/Looper;");
    jobject l = (*env)->CallStaticObjectMethod(env, looper, mine);
    if (l) p->looper = (*env)->NewGlobalRef(env, l);
  } else {
    (*env)->ExceptionClear(env); /* no Android: the harness reaches the reader on its own thread */
  }
  buyer_reader = p;
  return (jlong) (intptr_t) p;
}

/*
 * Whether the simulated buyer dips the card: yes, unless the system property lcr.card is "keyed",
 * when the buyer hands the card to the seller to key in and the reader waits for none.
 */
static int buyer_dips(JNIEnv *env) {
  jclass system = (*env)->FindClass(env, "java/lang/System");
  jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
  jstring name = (*env)->NewStringUTF(env, "lcr.card");
  jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, name);
  const char *text = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
  int keyed = text && strcmp(text, "keyed") == 0;
  if (text) (*env)->ReleaseStringUTFChars(env, value, text);
  return !keyed;
}

/*
 * Starts a chip payment for amount. The Java side passes the account type, the transaction type
 * and the date and time in the slots the declaration names tenders to tip_rate.
 */
static jint start_payment(JNIEnv *env, jlong ptr, jlong amount, jint account, jint type, jint year, jint month, jint day) {
  payment_t_ *p = payment(ptr);
  if (!p) return RESULT_NOT_INITIALIZED;
  if (p->state != PAYMENT_IDLE) return RESULT_CALL_UNEXPECTED;
  if (amount < 0) return RESULT_INVALID_PARAMETER;
  p->amount = amount;
  p->transaction_type = type;
  p->date[0] = year % 100;
  p->date[1] = month;
  p->date[2] = day;
  p->state = PAYMENT_WAITING_FOR_CARD;
  if (p->card_present) payment_read_card(env, p);
  else if (buyer_dips(env)) schedule(env, &p->base, payment_card_inserted, 0);
  return RESULT_SUCCESS;
}

JNIEXPORT jint JNICALL PAY(payment_1start_1payment)(JNIEnv *env, jclass c, jlong ptr, jlong amount, jint a3, jint a4, jint a5, jint a6, jint a7, jint a8, jint a9, jint a10) {
  return start_payment(env, ptr, amount, a3, a4, a5, a6, a7);
}

JNIEXPORT jint JNICALL PAY(payment_1start_1payment_1v2)(JNIEnv *env, jclass c, jlong ptr, jlong amount, jint a3, jint a4, jint a5, jint a6, jint a7, jint a8, jint a9, jint a10) {
  return start_payment(env, ptr, amount, a3, a4, a5, a6, a7);
}

/*
 * The server's answer (ARPC) as EMV tags: the authorization response code (tag 8A) "00" approves,
 * any other code, or none, declines.
 */
JNIEXPORT jint JNICALL PAY(payment_1process_1server_1response)(JNIEnv *env, jclass c, jlong ptr, jbyteArray response) {
  payment_t_ *p = payment(ptr);
  if (!p) return RESULT_NOT_INITIALIZED;
  if (p->state != PAYMENT_WAITING_FOR_ARPC) return RESULT_CALL_UNEXPECTED;
  int approved = 0;
  jsize length = response ? (*env)->GetArrayLength(env, response) : 0;
  unsigned char *data = malloc(length > 0 ? length : 1);
  if (length > 0) (*env)->GetByteArrayRegion(env, response, 0, length, (jbyte *) data);
  for (int i = 0; i + 1 < length;) {
    unsigned tag = data[i++];
    if ((tag & 0x1F) == 0x1F && i < length) tag = tag << 8 | data[i++];
    if (i >= length) break;
    int item = data[i++];
    if (i + item > length) break;
    if (tag == 0x8A && item == 2 && data[i] == '0' && data[i + 1] == '0') approved = 1;
    i += item;
  }
  free(data);
  p->state = PAYMENT_IDLE;
  schedule(env, &p->base, payment_complete, approved ? PAYMENT_ICC_APPROVE : PAYMENT_ICC_DECLINE);
  return RESULT_SUCCESS;
}

JNIEXPORT jint JNICALL PAY(cr_1payment_1cancel_1payment)(JNIEnv *env, jclass c, jlong ptr) {
  payment_t_ *p = payment(ptr);
  if (!p) return RESULT_NOT_INITIALIZED;
  if (p->state == PAYMENT_IDLE) return RESULT_CALL_UNEXPECTED;
  p->state = PAYMENT_IDLE;
  schedule(env, &p->base, payment_complete, PAYMENT_TERMINATED);
  return RESULT_SUCCESS;
}

JNIEXPORT jint JNICALL PAY(cr_1payment_1request_1card_1presence)(JNIEnv *env, jclass c, jlong ptr) {
  payment_t_ *p = payment(ptr);
  if (!p) return RESULT_NOT_INITIALIZED;
  schedule(env, &p->base, payment_presence, 0);
  return RESULT_SUCCESS;
}

JNIEXPORT jint JNICALL PAY(payment_1get_1card_1info)(JNIEnv *env, jclass c, jlong ptr, jint a2, jint a3, jint a4, jint a5, jint a6, jint a7) {
  payment_t_ *p = payment(ptr);
  if (!p) return RESULT_NOT_INITIALIZED;
  if (p->state != PAYMENT_IDLE) return RESULT_CALL_UNEXPECTED;
  schedule(env, &p->base, payment_card_read, 0);
  return RESULT_SUCCESS;
}

/* The simulated card has one application and no account choice, so the payment goes on as it is. */
JNIEXPORT jint JNICALL PAY(payment_1select_1application)(JNIEnv *env, jclass c, jlong ptr, jbyteArray application) {
  return feature_check(ptr);
}

JNIEXPORT jint JNICALL PAY(payment_1select_1account_1type)(JNIEnv *env, jclass c, jlong ptr, jint account) {
  return feature_check(ptr);
}

/* Whether a smart reader takes a swipe as a swipe: the simulated reader takes none. */
JNIEXPORT jint JNICALL PAY(cr_1payment_1enable_1swipe_1passthrough)(JNIEnv *env, jclass c, jlong ptr, jboolean enabled) {
  return feature_check(ptr);
}

JNIEXPORT jint JNICALL PAY(payment_1send_1powerup_1hint)(JNIEnv *env, jclass c, jlong ptr, jint ms) {
  return feature_check(ptr);
}

JNIEXPORT jint JNICALL PAY(cr_1payment_1term)(JNIEnv *env, jclass c, jlong ptr) {
  return feature_check(ptr);
}

JNIEXPORT jint JNICALL PAY(cr_1payment_1free)(JNIEnv *env, jclass c, jlong ptr) {
  payment_t_ *p = payment(ptr);
  if (p && p->looper) (*env)->DeleteGlobalRef(env, p->looper);
  if (p) p->looper = NULL;
  if (p && p == buyer_reader) buyer_reader = NULL;
  return feature_free(env, ptr);
}

/* ======== the buyer at the reader (lcrbuyer.Buyer, driven by a harness) ======== */

JNIEXPORT jobject JNICALL Java_lcrbuyer_Buyer_readerLooper(JNIEnv *env, jclass c) {
  return buyer_reader ? buyer_reader->looper : NULL;
}

/* On the reader's thread: the card goes in or comes out, and the reader tells the app. */
JNIEXPORT void JNICALL Java_lcrbuyer_Buyer_setCardPresent(JNIEnv *env, jclass c, jboolean present) {
  payment_t_ *p = buyer_reader;
  if (!p) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), "no card reader is connected");
    return;
  }
  schedule(env, &p->base, present ? payment_card_inserted : payment_card_removed, 0);
}

/* The simulated reader has no contactless e-money, VAS or NDEF radio: those calls are refused. */
static jint no_radio(jlong ptr) {
  jint check = feature_check(ptr);
  return check == RESULT_SUCCESS ? RESULT_CALL_UNEXPECTED : check;
}

JNIEXPORT jint JNICALL PAY(payment_1tmn_1start_1transaction)(JNIEnv *env, jclass c, jlong ptr, jint type, jstring id, jint brand, jlong amount) { return no_radio(ptr); }
JNIEXPORT jint JNICALL PAY(payment_1tmn_1send_1bytes_1to_1reader)(JNIEnv *env, jclass c, jlong ptr, jbyteArray data) { return no_radio(ptr); }
JNIEXPORT jint JNICALL PAY(payment_1tmn_1start_1miryo)(JNIEnv *env, jclass c, jlong ptr, jbyteArray data, jstring brand) { return no_radio(ptr); }
JNIEXPORT jint JNICALL PAY(payment_1tmn_1cancel_1request)(JNIEnv *env, jclass c, jlong ptr) { return no_radio(ptr); }
JNIEXPORT jint JNICALL PAY(payment_1tmn_1write_1notify_1ack)(JNIEnv *env, jclass c, jlong ptr) { return no_radio(ptr); }
JNIEXPORT jint JNICALL PAY(payment_1set_1loyalty_1url_1info)(JNIEnv *env, jclass c, jlong ptr, jbyteArray data, jstring shop) { return no_radio(ptr); }
JNIEXPORT jint JNICALL PAY(payment_1set_1loyalty_1vas_1info)(JNIEnv *env, jclass c, jlong ptr, jbyteArray data) { return no_radio(ptr); }
JNIEXPORT jint JNICALL PAY(payment_1get_1vas_1data)(JNIEnv *env, jclass c, jlong ptr) { return no_radio(ptr); }
JNIEXPORT jint JNICALL PAY(payment_1read_1ndef)(JNIEnv *env, jclass c, jlong ptr, jint app, jbyteArray apdu) { return no_radio(ptr); }
JNIEXPORT jint JNICALL PAY(payment_1write_1ndef)(JNIEnv *env, jclass c, jlong ptr, jint app, jbyteArray merchant, jbyteArray card, jint amount, jboolean voided) { return no_radio(ptr); }

/* ======== the other features: a healthy reader's answers ======== */

#define NEW_FEATURE(cls, n) \
  JNIEXPORT jlong JNICALL Java_com_squareup_cardreader_lcr_##cls##JNI_##n(JNIEnv *env, jclass c, jlong reader, jobject callback) { \
    if (!reader) return 0; \
    return (jlong) (intptr_t) feature_new(sizeof(feature_t_), env, (cardreader_t_ *) (intptr_t) reader, callback); \
  }
#define CHECK(cls, n) \
  JNIEXPORT jint JNICALL Java_com_squareup_cardreader_lcr_##cls##JNI_##n(JNIEnv *env, jclass c, jlong ptr) { return feature_check(ptr); }
#define FREE(cls, n) \
  JNIEXPORT jint JNICALL Java_com_squareup_cardreader_lcr_##cls##JNI_##n(JNIEnv *env, jclass c, jlong ptr) { return feature_free(env, ptr); }
/* A request the reader answers later through the callback named by fn. */
#define ASK(cls, n, fn) \
  JNIEXPORT jint JNICALL Java_com_squareup_cardreader_lcr_##cls##JNI_##n(JNIEnv *env, jclass c, jlong ptr) { \
    jint check = feature_check(ptr); \
    if (check == RESULT_SUCCESS) schedule(env, (feature_t_ *) (intptr_t) ptr, fn, 0); \
    return check; \
  }
#define CALLBACK_OF(context) (((event_t_ *) (context))->feature->callback)

/* system */
static void system_info(JNIEnv *env, void *context) {
  feature_t_ *f = ((event_t_ *) context)->feature;
  char serial[32];
  snprintf(serial, sizeof(serial), "SIM%013d", f->reader->serial);
  call_back(env, f->callback, "onHardwareSerialNumberReceived", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, serial));
  call_back(env, f->callback, "onFirmwareVersionReceived", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, "simulated-1.0"));
  call_back(env, f->callback, "onChargeCycleCountReceived", "(I)V", (jint) 0);
}
NEW_FEATURE(SystemFeatureNative, system_1initialize)
CHECK(SystemFeatureNative, cr_1system_1term)
FREE(SystemFeatureNative, cr_1system_1free)
ASK(SystemFeatureNative, cr_1system_1read_1system_1info, system_info)
CHECK(SystemFeatureNative, cr_1system_1mark_1feature_1flags_1ready_1to_1send)
JNIEXPORT jint JNICALL Java_com_squareup_cardreader_lcr_SystemFeatureNativeJNI_system_1set_1reader_1feature_1flag(JNIEnv *env, jclass c, jlong ptr, jstring name, jint value) {
  return name ? feature_check(ptr) : RESULT_INVALID_PARAMETER;
}
JNIEXPORT jint JNICALL Java_com_squareup_cardreader_lcr_SystemFeatureNativeJNI_cr_1system_1set_1hardware_1platform_1feature(JNIEnv *env, jclass c, jlong ptr, jint feature) {
  return feature_check(ptr);
}

/* tamper: never tampered, no tamper data */
static void tamper_status(JNIEnv *env, void *context) {
  call_back(env, CALLBACK_OF(context), "onTamperStatus", "(I)V", (jint) TAMPER_STATUS_NORMAL);
}
static void tamper_data(JNIEnv *env, void *context) {
  call_back(env, CALLBACK_OF(context), "onTamperData", "([B)V", bytes(env, NULL, 0));
}
NEW_FEATURE(TamperFeatureNative, tamper_1initialize)
CHECK(TamperFeatureNative, cr_1tamper_1term)
FREE(TamperFeatureNative, cr_1tamper_1free)
ASK(TamperFeatureNative, cr_1tamper_1get_1tamper_1status, tamper_status)
ASK(TamperFeatureNative, cr_1tamper_1get_1tamper_1data, tamper_data)
CHECK(TamperFeatureNative, cr_1tamper_1reset_1tag)

/* power: a battery at 80% that is discharging */
static void power_status(JNIEnv *env, void *context) {
  call_back(env, CALLBACK_OF(context), "onPowerStatus", "(IIIIZI)V", (jint) 80, (jint) 0, (jint) 3900, (jint) 25,
      JNI_FALSE, (jint) BATTERY_DISCHARGING);
}
NEW_FEATURE(PowerFeatureNative, power_1initialize)
CHECK(PowerFeatureNative, cr_1power_1term)
FREE(PowerFeatureNative, cr_1power_1free)
ASK(PowerFeatureNative, cr_1power_1get_1battery_1voltage, power_status)
CHECK(PowerFeatureNative, cr_1power_1off)

/* event log: the simulated reader logs nothing */
NEW_FEATURE(EventlogFeatureNative, eventlog_1initialize)
CHECK(EventlogFeatureNative, cr_1eventlog_1term)
FREE(EventlogFeatureNative, cr_1eventlog_1free)

/*
 * secure session: the reader opens a session by handing the POS a packet for the server (a fresh
 * nonce), and counts the session valid once a server message comes back.
 */
static unsigned session_counter = 0;
static void session_open(JNIEnv *env, void *context) {
  unsigned char nonce[16];
  unsigned seed = ++session_counter * 2654435761u;
  for (int i = 0; i < 16; i++) {
    seed = seed * 1103515245u + 12345u;
    nonce[i] = (unsigned char) (seed >> 16);
  }
  call_back(env, CALLBACK_OF(context), "onSecureSessionSendToServer", "(I[B)V", (jint) SECURESESSION_MSG_SESSION_INIT,
      bytes(env, nonce, sizeof(nonce)));
}
static void session_valid(JNIEnv *env, void *context) {
  call_back(env, CALLBACK_OF(context), "onSecureSessionValid", "(JJJ)V", (jlong) session_counter, (jlong) 0, (jlong) 0);
}
JNIEXPORT jlong JNICALL Java_com_squareup_cardreader_lcr_SecureSessionFeatureNativeJNI_securesession_1initialize(JNIEnv *env, jclass c, jlong reader, jobject callback, jobject ticket) {
  if (!reader) return 0;
  feature_t_ *f = feature_new(sizeof(feature_t_), env, (cardreader_t_ *) (intptr_t) reader, callback);
  schedule(env, f, session_open, 0);
  return (jlong) (intptr_t) f;
}
CHECK(SecureSessionFeatureNative, cr_1securesession_1feature_1term)
FREE(SecureSessionFeatureNative, cr_1securesession_1feature_1free)
ASK(SecureSessionFeatureNative, cr_1securesession_1feature_1establish_1session, session_open)
CHECK(SecureSessionFeatureNative, cr_1securesession_1feature_1notify_1server_1error)
CHECK(SecureSessionFeatureNative, cr_1securesession_1feature_1pin_1bypass)
CHECK(SecureSessionFeatureNative, pin_1submit)
JNIEXPORT jobject JNICALL Java_com_squareup_cardreader_lcr_SecureSessionFeatureNativeJNI_securesession_1recv_1server_1message(JNIEnv *env, jclass c, jlong ptr, jbyteArray message) {
  if (feature_check(ptr) == RESULT_SUCCESS && message && (*env)->GetArrayLength(env, message) > 0) {
    schedule(env, (feature_t_ *) (intptr_t) ptr, session_valid, 0);
  }
  return NULL;
}
JNIEXPORT void JNICALL Java_com_squareup_cardreader_lcr_SecureSessionFeatureNativeJNI_pin_1reset(JNIEnv *env, jclass c, jlong ptr) {}
JNIEXPORT void JNICALL Java_com_squareup_cardreader_lcr_SecureSessionFeatureNativeJNI_pin_1add_1digit(JNIEnv *env, jclass c, jlong ptr, jint digit) {}
JNIEXPORT void JNICALL Java_com_squareup_cardreader_lcr_SecureSessionFeatureNativeJNI_set_1kb(JNIEnv *env, jclass c, jlong ptr, jbyteArray kb) {}

/* firmware update: the reader is up to date */
static void firmware_manifest(JNIEnv *env, void *context) {
  call_back(env, CALLBACK_OF(context), "receivedManifest", "([BZI)V", bytes(env, NULL, 0), JNI_FALSE, (jint) RESULT_SUCCESS);
}
static void firmware_written(JNIEnv *env, void *context) {
  call_back(env, CALLBACK_OF(context), "updateProgress", "(I)V", (jint) 100);
  call_back(env, CALLBACK_OF(context), "updateComplete", "(I)V", (jint) RESULT_SUCCESS);
}
NEW_FEATURE(FirmwareUpdateFeatureNative, firmware_1update_1initialize)
CHECK(FirmwareUpdateFeatureNative, cr_1firmware_1update_1feature_1term)
FREE(FirmwareUpdateFeatureNative, cr_1firmware_1update_1feature_1free)
ASK(FirmwareUpdateFeatureNative, cr_1firmware_1update_1feature_1get_1manifest, firmware_manifest)
CHECK(FirmwareUpdateFeatureNative, cr_1firmware_1update_1feature_1stop_1sending_1data)
JNIEXPORT jint JNICALL Java_com_squareup_cardreader_lcr_FirmwareUpdateFeatureNativeJNI_firmware_1send_1data(JNIEnv *env, jclass c, jlong ptr, jbyteArray header, jbyteArray data, jbyteArray table) {
  jint check = feature_check(ptr);
  if (check == RESULT_SUCCESS) schedule(env, (feature_t_ *) (intptr_t) ptr, firmware_written, 0);
  return check;
}

/* core dump: the reader has none */
static void coredump_info(JNIEnv *env, void *context) {
  call_back(env, CALLBACK_OF(context), "onCoreDumpInfo", "(Z)V", JNI_FALSE);
}
static void coredump_triggered(JNIEnv *env, void *context) {
  call_back(env, CALLBACK_OF(context), "onCoreDumpTriggered", "(Z)V", JNI_FALSE);
}
static void coredump_data(JNIEnv *env, void *context) {
  call_back(env, CALLBACK_OF(context), "onCoreDumpReceived", "([B[B)V", bytes(env, NULL, 0), bytes(env, NULL, 0));
}
static void coredump_erased(JNIEnv *env, void *context) {
  call_back(env, CALLBACK_OF(context), "onCoreDumpErased", "()V");
}
NEW_FEATURE(CoredumpFeatureNative, coredump_1initialize)
CHECK(CoredumpFeatureNative, cr_1coredump_1term)
FREE(CoredumpFeatureNative, cr_1coredump_1free)
ASK(CoredumpFeatureNative, coredump_1trigger_1dump, coredump_triggered)
ASK(CoredumpFeatureNative, cr_1coredump_1get_1info, coredump_info)
ASK(CoredumpFeatureNative, cr_1coredump_1get_1data, coredump_data)
ASK(CoredumpFeatureNative, cr_1coredump_1erase, coredump_erased)

/* user interaction */
JNIEXPORT jlong JNICALL Java_com_squareup_cardreader_lcr_UserInteractionFeatureNativeJNI_user_1interaction_1initialize(JNIEnv *env, jclass c, jlong reader) {
  if (!reader) return 0;
  return (jlong) (intptr_t) feature_new(sizeof(feature_t_), env, (cardreader_t_ *) (intptr_t) reader, NULL);
}
CHECK(UserInteractionFeatureNative, cr_1user_1interaction_1term)
FREE(UserInteractionFeatureNative, cr_1user_1interaction_1free)
CHECK(UserInteractionFeatureNative, cr_1user_1interaction_1identify_1reader)

/* ECR (embedded contactless reader): commands are taken and need no answer */
JNIEXPORT jlong JNICALL Java_com_squareup_cardreader_lcr_EcrFeatureNativeJNI_ecr_1initialize(JNIEnv *env, jclass c, jlong reader, jobject callback) {
  if (!reader) return 0;
  return (jlong) (intptr_t) feature_new(sizeof(feature_t_), env, (cardreader_t_ *) (intptr_t) reader, callback);
}
CHECK(EcrFeatureNative, cr_1ecr_1term)
FREE(EcrFeatureNative, cr_1ecr_1free)
CHECK(EcrFeatureNative, cr_1ecr_1send_1card_1detected)
CHECK(EcrFeatureNative, cr_1ecr_1send_1card_1error)
CHECK(EcrFeatureNative, cr_1ecr_1send_1card_1deactivated)
CHECK(EcrFeatureNative, cr_1ecr_1send_1card_1removed)
JNIEXPORT void JNICALL Java_com_squareup_cardreader_lcr_EcrFeatureNativeJNI_ecr_1send_1response_1apdu(JNIEnv *env, jclass c, jlong ptr, jbyteArray apdu) {}
JNIEXPORT void JNICALL Java_com_squareup_cardreader_lcr_EcrFeatureNativeJNI_ecr_1send_1rsa_1public_1key(JNIEnv *env, jclass c, jlong ptr, jbyteArray modulus, jbyteArray exponent, jstring id) {}

/* secure touch */
NEW_FEATURE(SecureTouchFeatureNative, secure_1touch_1initialize)
CHECK(SecureTouchFeatureNative, cr_1secure_1touch_1mode_1feature_1term)
FREE(SecureTouchFeatureNative, cr_1secure_1touch_1mode_1feature_1free)
JNIEXPORT jint JNICALL Java_com_squareup_cardreader_lcr_SecureTouchFeatureNativeJNI_cr_1secure_1touch_1mode_1feature_1regular_1set_1button_1location(JNIEnv *env, jclass c, jlong ptr, jlong button, jobject button_) {
  return button ? feature_check(ptr) : RESULT_INVALID_PARAMETER;
}
JNIEXPORT jint JNICALL Java_com_squareup_cardreader_lcr_SecureTouchFeatureNativeJNI_cr_1secure_1touch_1mode_1feature_1sent_1pinpad_1configs(JNIEnv *env, jclass c, jlong ptr, jint type, jboolean bypass) {
  return feature_check(ptr);
}

/* The PIN pad result record that the secure touch code fills in. */
typedef struct {
  jshort number_of_buttons;
  jlong buttons;
  jshort config_mode;
  jlong access_pin_pad_config;
  jlong screen_config;
  jboolean pin_bypass_activated;
} show_pin_pad_result_t_;

#define STM(n) Java_com_squareup_cardreader_lcr_SecureTouchFeatureNativeJNI_CrsStmShowPinPadResult_##n
#define RESULT_OF(ptr) ((show_pin_pad_result_t_ *) (intptr_t) (ptr))
JNIEXPORT jlong JNICALL Java_com_squareup_cardreader_lcr_SecureTouchFeatureNativeJNI_new_1CrsStmShowPinPadResult(JNIEnv *env, jclass c) {
  return (jlong) (intptr_t) calloc(1, sizeof(show_pin_pad_result_t_));
}
JNIEXPORT void JNICALL Java_com_squareup_cardreader_lcr_SecureTouchFeatureNativeJNI_delete_1CrsStmShowPinPadResult(JNIEnv *env, jclass c, jlong ptr) {
  free(RESULT_OF(ptr));
}
JNIEXPORT void JNICALL STM(number_1of_1buttons_1set)(JNIEnv *env, jclass c, jlong ptr, jobject self, jshort value) { RESULT_OF(ptr)->number_of_buttons = value; }
JNIEXPORT jshort JNICALL STM(number_1of_1buttons_1get)(JNIEnv *env, jclass c, jlong ptr, jobject self) { return RESULT_OF(ptr)->number_of_buttons; }
JNIEXPORT void JNICALL STM(buttons_1set)(JNIEnv *env, jclass c, jlong ptr, jobject self, jlong value, jobject value_) { RESULT_OF(ptr)->buttons = value; }
JNIEXPORT jlong JNICALL STM(buttons_1get)(JNIEnv *env, jclass c, jlong ptr, jobject self) { return RESULT_OF(ptr)->buttons; }
JNIEXPORT void JNICALL STM(config_1mode_1set)(JNIEnv *env, jclass c, jlong ptr, jobject self, jshort value) { RESULT_OF(ptr)->config_mode = value; }
JNIEXPORT jshort JNICALL STM(config_1mode_1get)(JNIEnv *env, jclass c, jlong ptr, jobject self) { return RESULT_OF(ptr)->config_mode; }
JNIEXPORT void JNICALL STM(access_1pin_1pad_1config_1set)(JNIEnv *env, jclass c, jlong ptr, jobject self, jlong value, jobject value_) { RESULT_OF(ptr)->access_pin_pad_config = value; }
JNIEXPORT jlong JNICALL STM(access_1pin_1pad_1config_1get)(JNIEnv *env, jclass c, jlong ptr, jobject self) { return RESULT_OF(ptr)->access_pin_pad_config; }
JNIEXPORT void JNICALL STM(screen_1config_1set)(JNIEnv *env, jclass c, jlong ptr, jobject self, jlong value, jobject value_) { RESULT_OF(ptr)->screen_config = value; }
JNIEXPORT jlong JNICALL STM(screen_1config_1get)(JNIEnv *env, jclass c, jlong ptr, jobject self) { return RESULT_OF(ptr)->screen_config; }
JNIEXPORT void JNICALL STM(pin_1bypass_1activated_1set)(JNIEnv *env, jclass c, jlong ptr, jobject self, jboolean value) { RESULT_OF(ptr)->pin_bypass_activated = value; }
JNIEXPORT jboolean JNICALL STM(pin_1bypass_1activated_1get)(JNIEnv *env, jclass c, jlong ptr, jobject self) { return RESULT_OF(ptr)->pin_bypass_activated; }

/* ======== transports: the simulated reader needs no link, so data from the POS is taken and dropped ======== */

static jlong backend_new(int reader_type) {
  backend_t_ *b = calloc(1, sizeof(backend_t_));
  b->reader_type = reader_type;
  return (jlong) (intptr_t) b;
}

#define BLE(n) Java_com_squareup_cardreader_lcr_BleBackendNativeJNI_##n
JNIEXPORT jlong JNICALL BLE(cr_1comms_1backend_1ble_1alloc)(JNIEnv *env, jclass c) { return backend_new(READER_TYPE_R12); }
JNIEXPORT jlong JNICALL BLE(initialize_1backend_1ble)(JNIEnv *env, jclass c, jlong ble, jbyteArray version, jobject callback) { return ble; }
JNIEXPORT void JNICALL BLE(ble_1received_1data_1from_1characteristic_1data)(JNIEnv *env, jclass c, jlong ble, jbyteArray data) {}
JNIEXPORT void JNICALL BLE(ble_1received_1data_1from_1characteristic_1ack_1vector)(JNIEnv *env, jclass c, jlong ble, jint ack) {}
JNIEXPORT void JNICALL BLE(ble_1received_1data_1from_1characteristic_1mtu)(JNIEnv *env, jclass c, jlong ble, jint mtu) {}
JNIEXPORT void JNICALL BLE(cr_1comms_1backend_1ble_1shutdown)(JNIEnv *env, jclass c, jlong ble) {}
JNIEXPORT void JNICALL BLE(cr_1comms_1backend_1ble_1free)(JNIEnv *env, jclass c, jlong ble) { free((backend_t_ *) (intptr_t) ble); }

#define AUDIO(n) Java_com_squareup_cardreader_lcr_AudioBackendNativeJNI_##n
JNIEXPORT jlong JNICALL AUDIO(cr_1comms_1backend_1audio_1alloc)(JNIEnv *env, jclass c) { return backend_new(READER_TYPE_R6); }
JNIEXPORT jlong JNICALL AUDIO(initialize_1backend_1audio)(JNIEnv *env, jclass c, jint in, jint out, jlong audio, jlong timer, jobject callback) { return audio; }
JNIEXPORT void JNICALL AUDIO(feed_1audio_1samples)(JNIEnv *env, jclass c, jlong audio, jobject samples, jint offset, jint length) {}
JNIEXPORT void JNICALL AUDIO(set_1legacy_1reader_1type)(JNIEnv *env, jclass c, jlong audio, jint type) {}
JNIEXPORT jobject JNICALL AUDIO(decode_1r4_1packet)(JNIEnv *env, jclass c, jlong reader, jint link, jshortArray signal) { return NULL; }
JNIEXPORT void JNICALL AUDIO(cr_1comms_1backend_1audio_1enable_1tx_1for_1connection)(JNIEnv *env, jclass c, jlong audio) {}
JNIEXPORT void JNICALL AUDIO(cr_1comms_1backend_1audio_1notify_1phy_1tx_1complete)(JNIEnv *env, jclass c, jlong audio) {}
JNIEXPORT void JNICALL AUDIO(cr_1comms_1backend_1audio_1shutdown)(JNIEnv *env, jclass c, jlong audio) {}
JNIEXPORT void JNICALL AUDIO(cr_1comms_1backend_1audio_1free)(JNIEnv *env, jclass c, jlong audio) { free((backend_t_ *) (intptr_t) audio); }
