/*
 * Serializes a whole RunProgram into one body and sends it as a single command, throwing on any
 * nonzero result. The body holds a stage count, then for each stage its type, cycle count, melting
 * hold time and step records, then a fixed block of eight 16-bit gains. setProgram must be given
 * at least one stage; setGainSetting is optional.
 */
package com.zalmelix.module_app.protocol;

import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.viewModel.experiment.common.GainSetting;
import com.zalmelix.module_app.viewModel.experiment.common.RunProgram;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunStep;
import com.zalmelix.module_common.communication.ProtocolTypes;
import com.zalmelix.module_common.communication.packet.PacketSerializer;

/**
 * 启动运行：按顺序发送程序的各段、各步，以及各通道的 PMT 电压 Gain（0 为仪器默认值）。
 * 结果码：1 仪器忙，2 程序无效，3 其它错误。
 */
public class StartRunProtocol extends InstrumentProtocol {
    /**
     * basegain.ini 中的通道数
     */
    private static final int GainChannelCount = 8;

    private RunProgram program;
    private GainSetting gainSetting;

    public StartRunProtocol() {
        super(ProtocolTypes.StartRun);
    }

    public void setProgram(RunProgram program) {
        this.program = program;
    }

    /**
     * May be null; then every channel gets the instrument default.
     */
    public void setGainSetting(GainSetting gainSetting) {
        this.gainSetting = gainSetting;
    }

    @Override
    protected void validateInput() {
        // Only an empty program is rejected; a stage with no steps passes and is sent with a step
        // count of 0.
        if (program == null || program.getStages().isEmpty()) {
            throw new IllegalArgumentException("program is empty");
        }
    }

    @Override
    protected void executeLogic() {
        checkResult(sendThenWaitReply(createBody()));
    }

    private byte[] createBody() {
        PacketSerializer ser = new PacketSerializer();
        // Each count precedes its records: the stage count before all stages, and each stage's
        // step count before its steps.
        ser.writeByte(program.getStages().size());
        for (RunStage stage : program.getStages()) {
            ser.writeByte(stage.getStageType());
            ser.writeShort(stage.getCycleCount());
            // 熔解段每个升温台阶的保持时间，其它段为 0
            ser.writeShort(stage.getStageType() == RunStageTypeInDef.Melting ? stage.getStepHoldingSeconds() : 0);
            ser.writeByte(stage.getSteps().size());
            for (RunStep step : stage.getSteps()) {
                writeStep(ser, step);
            }
        }

        // The gain block always declares eight channels, whatever the program or instrument uses.
        ser.writeByte(GainChannelCount);
        // Java zero-fills new int[8], so a null setting sends eight 0 gains; otherwise gains 1 to
        // 8 go out in channel order.
        int[] gains = gainSetting == null ? new int[GainChannelCount] : new int[]{
                gainSetting.getPmtVoltageGain1(), gainSetting.getPmtVoltageGain2(),
                gainSetting.getPmtVoltageGain3(), gainSetting.getPmtVoltageGain4(),
                gainSetting.getPmtVoltageGain5(), gainSetting.getPmtVoltageGain6(),
                gainSetting.getPmtVoltageGain7(), gainSetting.getPmtVoltageGain8()};
        for (int gain : gains) {
            ser.writeShort(gain);
        }
        return ser.getSerializedData();
    }

    /**
     * Every field is written whether set or not: unset optional values go out as 0, or -1 for the
     * extension cycle, and the flag byte says which ones are real.
     */
    private static void writeStep(PacketSerializer ser, RunStep step) {
        // Counts only when both begin cycle and target temperature are set; either one alone
        // clears bit 7 and sends -1 and 0f.
        boolean extension = step.getExtionBeginCycle() != null && step.getExtionTargetTemp() != null;
        // Bits 0 to 2 are step options and bits 3 to 7 mark which optional values are present; a
        // scanning step with only a step temperature gives 1 | 8 = 9.
        int flags = (step.isScan() ? 1 : 0)
                | (step.isDissociation() ? 1 << 1 : 0)
                | (step.isContinueScan() ? 1 << 2 : 0)
                | (step.getStepTemp() != null ? 1 << 3 : 0)
                | (step.getGradTemp() != null ? 1 << 4 : 0)
                | (step.getTempChange() != null ? 1 << 5 : 0)
                | (step.getTimeChange() != null ? 1 << 6 : 0)
                | (extension ? 1 << 7 : 0);

        // Narrowed from double to float, so precision beyond about seven significant digits is
        // lost.
        ser.writeFloat((float) step.getTargetTemp());
        ser.writeFloat((float) step.getRampRate());
        ser.writeInt(step.getHoldingSeconds());
        ser.writeByte(flags);
        ser.writeFloat(valueOf(step.getStepTemp()));
        ser.writeFloat(valueOf(step.getGradTemp()));
        ser.writeFloat(valueOf(step.getTempChange()));
        ser.writeByte(step.getTempNp());
        ser.writeFloat(valueOf(step.getTimeChange()));
        ser.writeByte(step.getTimeNp());
        ser.writeShort(extension ? step.getExtionBeginCycle() : -1);
        ser.writeFloat(extension ? step.getExtionTargetTemp().floatValue() : 0f);
    }

    /**
     * Maps an unset value to 0f, so only the flag bit tells a null from a real 0.0.
     */
    private static float valueOf(Double value) {
        return value == null ? 0f : value.floatValue();
    }
}
