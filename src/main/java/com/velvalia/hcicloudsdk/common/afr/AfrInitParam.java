package com.velvalia.hcicloudsdk.common.afr;

import com.velvalia.hcicloudsdk.common.ApiInitParam;

/**
 * afr初始化参数。
 *
 */
public class AfrInitParam extends ApiInitParam {
}
