/*
 * Stand-in for libMelmeVio, the device maker's P2P SDK, which cannot be had here.
 * It talks to no device: Network_ClientLogin hands out a new handle on each call
 * (1, 2, 3, ...), every other int call returns 0, each object call returns a new
 * instance of its declared class, Network_ClientGetDayRecTime an empty array.
 * It sends no callbacks.
 */
#include <jni.h>

#define FN(name) JNICALL Java_com_melmevio_p2pclient_P2pClient_Network_1##name

static jint lastHandle = 0;

static jobject newObject(JNIEnv *env, const char *className)
{
	jclass cls = (*env)->FindClass(env, className);
	if (cls == NULL)
		return NULL;
	return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
}

JNIEXPORT jint FN(ClientInit)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jint FN(ClientUnInit)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jint FN(ClientLogin)(JNIEnv *env, jclass c, jstring deviceID, jint channelNum, jstring user, jstring pwd) { return ++lastHandle; }
JNIEXPORT jint FN(ClientLogout)(JNIEnv *env, jclass c, jint handle) { return 0; }
JNIEXPORT jint FN(ClientStartLive)(JNIEnv *env, jclass c, jint handle, jint channel, jint stream) { return 0; }
JNIEXPORT jint FN(ClientStopLive)(JNIEnv *env, jclass c, jint handle) { return 0; }
JNIEXPORT jint FN(ClientStartPlaybackEx)(JNIEnv *env, jclass c, jint handle, jint channel, jint playback_type, jint playback_speed, jint year, jint month, jint date, jint is_timed_Execution) { return 0; }
JNIEXPORT jint FN(ClientStopPlayback)(JNIEnv *env, jclass c, jint handle) { return 0; }
JNIEXPORT jint FN(ClientStartVoice)(JNIEnv *env, jclass c, jint handle, jint channel) { return 0; }
JNIEXPORT jint FN(ClientStopVoice)(JNIEnv *env, jclass c, jint handle) { return 0; }
JNIEXPORT jint FN(ClientSendVoiceData)(JNIEnv *env, jclass c, jint handle, jint channel, jbyteArray voiceData, jint voiceDataLength) { return 0; }
JNIEXPORT jint FN(ClientPlaybackControl)(JNIEnv *env, jclass c, jint handle, jint channel, jint control, jint value, jint year, jint month, jint day, jint disk_storage) { return 0; }
JNIEXPORT jint FN(ClientLiveControl)(JNIEnv *env, jclass c, jint handle, jint channel, jint control) { return 0; }
JNIEXPORT jint FN(ClientPTZControl)(JNIEnv *env, jclass c, jint handle, jint channel, jint ptz_cmd, jint step, jint speed) { return 0; }
JNIEXPORT jint FN(ClientRemoteControl)(JNIEnv *env, jclass c, jint handle, jint channel, jint remote_control) { return 0; }
JNIEXPORT jint FN(ClientDiscovery)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jint FN(ClientRefreshDiscovery)(JNIEnv *env, jclass c, jint handle) { return 0; }
JNIEXPORT jobject FN(ClientGetDeviceConfig)(JNIEnv *env, jclass c, jint handle) { return newObject(env, "com/melmevio/p2pclient/DeviceBasicInfo"); }
JNIEXPORT jobject FN(ClientGetDeviceExConfig)(JNIEnv *env, jclass c, jint handle) { return newObject(env, "com/melmevio/p2pclient/DeviceExConfig"); }
JNIEXPORT jint FN(ClientSetDeviceStandardConfig)(JNIEnv *env, jclass c, jint handle, jobject config) { return 0; }
JNIEXPORT jobject FN(ClientGetChannelConfig)(JNIEnv *env, jclass c, jint handle, jint channel) { return newObject(env, "com/melmevio/p2pclient/ChannelConfig"); }
JNIEXPORT jint FN(ClientSetChannelConfig)(JNIEnv *env, jclass c, jint handle, jint channel, jobject config) { return 0; }
JNIEXPORT jobject FN(ClientGetNetworkConfig)(JNIEnv *env, jclass c, jint handle) { return newObject(env, "com/melmevio/p2pclient/NetworkConfig"); }
JNIEXPORT jint FN(ClientSetNetworkConfig)(JNIEnv *env, jclass c, jint handle, jobject config) { return 0; }
JNIEXPORT jobject FN(ClientGetDeviceTimeConfig)(JNIEnv *env, jclass c, jint handle, jint channel) { return newObject(env, "com/melmevio/p2pclient/TimeConfig"); }
JNIEXPORT jint FN(ClientSetDeviceTimeConfig)(JNIEnv *env, jclass c, jint handle, jint year, jint month, jint day, jint hour, jint minute, jint sec) { return 0; }
JNIEXPORT jobject FN(ClientGetChannelColorConfig)(JNIEnv *env, jclass c, jint handle, jint channel) { return newObject(env, "com/melmevio/p2pclient/ColorConfig"); }
JNIEXPORT jint FN(ClientSetChannelColorConfig)(JNIEnv *env, jclass c, jint handle, jint channel, jint brightness, jint saturation, jint contrast) { return 0; }
JNIEXPORT jint FN(ClientGetMonthRecDate)(JNIEnv *env, jclass c, jint handle, jint channel, jint month) { return 0; }
JNIEXPORT jbyteArray FN(ClientGetDayRecTime)(JNIEnv *env, jclass c, jint handle, jint channel, jint year, jint month, jint date) { return (*env)->NewByteArray(env, 0); }
JNIEXPORT jint FN(ClientOpenTheDoor)(JNIEnv *env, jclass c, jint handle, jint channel) { return 0; }
JNIEXPORT jint FN(ClientSetDiskConfig)(JNIEnv *env, jclass c, jint handle, jint disk_cmd) { return 0; }
JNIEXPORT jobject FN(ClientGetDnsInfo)(JNIEnv *env, jclass c, jint index) { return newObject(env, "com/melmevio/p2pclient/P2P_dns_info"); }
JNIEXPORT jint FN(ClientGetDnsCntMax)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jint FN(ClientSetDnsInfo)(JNIEnv *env, jclass c, jstring serverIp, jstring BackupserverIp, jint MaxDnsCntMax) { return 0; }
