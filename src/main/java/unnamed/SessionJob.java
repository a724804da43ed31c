/*
 * Holds a name, label and range so that a composable call can be passed around as a two-argument
 * function. k treats its first argument as the composer, renders through Dispatcher4.render and
 * returns Unit; the constructor's kind is not stored.
 */
package unnamed;

import kotlin.Unit;

// 会话任务
public final class SessionJob implements rp1 {
    // 名称
    public final String name;
    // 标签
    public final String label;
    // 范围开始
    public final long rangeStart;
    // 范围结束
    public final long rangeEnd;
    // 构造函数
    public SessionJob(int kind, long rangeStart, long rangeEnd, String name, String label) {
        this.name = name;
        this.label = label;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
    // 应用
    @Override
    public final Object k(Object arg1, Object arg2) {
        // 1. 获取参数
        pq1 composer = (pq1) arg1;
        // 2. 调用
        Dispatcher4.render(name, label, rangeStart, rangeEnd, composer, fs1.u(1));
        return Unit.INSTANCE;
    }
}
