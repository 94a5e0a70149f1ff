/*
 * Groups native library base names by capability as nested classes holding only static final
 * String constants, read as HciConst.Library.TTS.HCI_TTS and so on. Each capability group pairs a
 * core name with a matching _jni name, then lists its cloud and local variants, and every group
 * repeats STLPORT_SHARED with the same value. The values are compile-time constants, so Java
 * copies them into each referencing class at build time, and changing one needs every caller to be
 * recompiled.
 */
package com.velvalia.hcicloudsdk.common.utils;

/**
 * Cloud使用的常量汇总类
 */
public class HciConst {

	/**
	 * 库文件名称集合
	 */
	public static final class Library {
		/**
		 * Names not tied to one capability: unlike the other groups it has no cloud or local
		 * variants, only HCI_SYS with HCI_SYS_JNI plus five further names.
		 */
		public static final class SYS {
			public static final String HCI_SYS = "hci_sys";
			public static final String HCI_SYS_JNI = "hci_sys_jni";
			/**
			 * The constant is named CURL but its value carries the hci_ prefix, so search by value
			 * rather than by constant name.
			 */
			public static final String CURL = "hci_curl";
			public static final String JTSPEEX = "jtspeex";
			public static final String JTOPUS = "jtopus";
			public static final String JTZ = "jtz";
			/**
			 * Same value as every other group's STLPORT_SHARED, so any one of them names the same
			 * library.
			 */
			public static final String STLPORT_SHARED = "stlport_shared";
		}

		/**
		 * Besides cloud and local variants, this group holds SPEAKDNNLITE and SPEAKGRMDNNLITE,
		 * whose values keep mixed case like OCR's form entry, unlike the lowercase values
		 * elsewhere.
		 */
		public static final class ASR {
			public static final String HCI_ASR = "hci_asr";
			public static final String HCI_ASR_JNI = "hci_asr_jni";

			public static final String HCI_ASR_CLOUD_RECOG = "hci_asr_cloud_recog";
			public static final String HCI_ASR_LOCAL_RECOG = "hci_asr_local_recog";
			public static final String HCI_ASR_LOCAL_FT_RECOG = "hci_asr_local_ft_recog";
			public static final String HCI_ASR_LOCAL_V4_RECOG = "hci_asr_local_v4_recog";
			public static final String SPEAKDNNLITE = "SpeakDNNLite";
			public static final String SPEAKGRMDNNLITE = "SpeakGrmDNNLite";
			public static final String STLPORT_SHARED = "stlport_shared";
		}

		public static final class HWR {
			public static final String HCI_HWR = "hci_hwr";
			public static final String HCI_HWR_JNI = "hci_hwr_jni";
			public static final String HCI_HWR_CLOUD_RECOG = "hci_hwr_cloud_recog";
			public static final String HCI_HWR_LOCAL_RECOG = "hci_hwr_local_recog";
			public static final String HCI_HWR_ASSOCIATE = "hci_hwr_associate";
			public static final String HCI_HWR_PENSCRIPT = "hci_hwr_penscript";
			public static final String STLPORT_SHARED = "stlport_shared";
		}

		public static final class NLU {
			public static final String HCI_NLU = "hci_nlu";
			public static final String HCI_NLU_JNI = "hci_nlu_jni";
			public static final String HCI_NLU_CLOUD_RECOG = "hci_nlu_cloud_recog";
			public static final String HCI_NLU_LOCAL_RECOG = "hci_nlu_local_recog";
			public static final String STLPORT_SHARED = "stlport_shared";
		}

		public static final class OCR {
			public static final String HCI_OCR = "hci_ocr";
			public static final String HCI_OCR_JNI = "hci_ocr_jni";
			public static final String HCI_OCR_CLOUD_RECOG = "hci_ocr_cloud_recog";
			public static final String HCI_OCR_LOCAL_RECOG = "hci_ocr_local_recog";

			public static final String HCI_OCR_LOCAL_RECOG_BANKCARD = "hci_ocr_local_recog_bankcard";
			public static final String HCI_OCR_LOCAL_RECOG_TEMPLATE = "hci_ocr_local_recog_template";
            public static final String HCI_OCR_LOCAL_RECOG_BIZCARD = "hci_ocr_local_recog_bizcard";
            /**
             * Its value does not follow the hci_ocr_ pattern of the other OCR entries, so lookups
             * by that pattern will miss it.
             */
            public static final String HCI_OCR_LOCAL_RECOG_FORM = "iRead_Form";

			public static final String STLPORT_SHARED = "stlport_shared";
		}

		public static final class TTS {
			public static final String HCI_TTS = "hci_tts";
			public static final String HCI_TTS_JNI = "hci_tts_jni";
			public static final String HCI_TTS_CLOUD_SYNTH = "hci_tts_cloud_synth";
			public static final String HCI_TTS_LOCAL_SYNTH = "hci_tts_local_synth";
			public static final String HCI_TTS_LOCAL_V6_SYNTH = "hci_tts_local_v6_synth";
			/**
			 * The value contains a hyphen, v6-v5, where the constant name uses an underscore; the
			 * N6_V5 entry below does the same.
			 */
			public static final String HCI_TTS_LOCAL_V6_V5_SYNTH = "hci_tts_local_v6-v5_synth";
			public static final String HCI_TTS_LOCAL_N6_SYNTH = "hci_tts_local_n6_synth";
			public static final String HCI_TTS_LOCAL_N6_V5_SYNTH = "hci_tts_local_n6-v5_synth";
			public static final String HCI_TTS_LOCAL_N4_SYNTH = "hci_tts_local_n4_synth";
			/**
			 * The constant says V7 but the value is hci_tts_local_synth_sing, with no version in
			 * it.
			 */
			public static final String HCI_TTS_LOCAL_V7_SYNTH = "hci_tts_local_synth_sing";
			public static final String STLPORT_SHARED = "stlport_shared";
		}

		/**
		 * Only a cloud variant is listed here, with no local entry.
		 */
		public static final class MT {
			public static final String HCI_MT = "hci_mt";
			public static final String HCI_MT_JNI = "hci_mt_jni";
			public static final String HCI_MT_CLOUD_TRANS = "hci_mt_cloud_trans";
			public static final String STLPORT_SHARED = "stlport_shared";
		}

		public static final class VPR {
			public static final String HCI_VPR = "hci_vpr";
			public static final String HCI_VPR_JNI = "hci_vpr_jni";
			public static final String HCI_VPR_CLOUD_RECOG = "hci_vpr_cloud_recog";
			public static final String HCI_VPR_LOCAL_RECOG = "hci_vpr_local_recog";
			public static final String STLPORT_SHARED = "stlport_shared";
		}

		public static final class AFR {
			public static final String HCI_AFR = "hci_afr";
			public static final String HCI_AFR_JNI = "hci_afr_jni";
			public static final String HCI_AFR_CLOUD_RECOG = "hci_afr_cloud_recog";
			public static final String HCI_AFR_LOCAL_RECOG = "hci_afr_local_recog";
			public static final String STLPORT_SHARED = "stlport_shared";
		}

		public static final class FPR {
			public static final String HCI_FPR = "hci_fpr";
			public static final String HCI_FPR_JNI = "hci_fpr_jni";
			public static final String HCI_FPR_CLOUD_RECOG = "hci_fpr_cloud_recog";
			public static final String HCI_FPR_LOCAL_RECOG = "hci_fpr_local_recog";
			public static final String STLPORT_SHARED = "stlport_shared";
		}

		/**
		 * Only a local variant is listed here, with no cloud entry.
		 */
		public static final class KB {
			public static final String HCI_KB = "hci_kb";
			public static final String HCI_KB_JNI = "hci_kb_jni";
			public static final String HCI_KB_LOCAL_RECOG = "hci_kb_local_recog";
			public static final String STLPORT_SHARED = "stlport_shared";
		}

	}

}
