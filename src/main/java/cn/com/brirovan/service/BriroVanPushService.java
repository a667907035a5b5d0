package cn.com.brirovan.service;

import com.igexin.sdk.PushService;

/**
 * 继承个推的 PushService
 */
public class BriroVanPushService extends PushService {

}
